package com.calridex.yigong.common.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.contract.BaseRefreshContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.mvp.view.BaseRefreshView;

/**
 * Presenter of a pull-to-refresh list: subclasses load page 1 in refreshData() and the next page
 * in loadMoreData(), and hand the items to the view's refreshData/loadMoreData.
 */
public abstract class BaseRefreshPresenter<M extends BaseModel, V extends BaseRefreshView<T>, T>
        extends BasePresenter<M, V> implements BaseRefreshContract.Presenter {

    public BaseRefreshPresenter(Context context) {
        super(context);
    }

    @Override
    public abstract void refreshData();

    @Override
    public abstract void loadMoreData();
}
