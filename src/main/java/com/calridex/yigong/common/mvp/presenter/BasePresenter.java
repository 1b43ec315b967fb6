package com.calridex.yigong.common.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: creates its model through initModel() at construction, holds the attached view
 * and collects the subscriptions of its requests, which detach() disposes.
 */
public abstract class BasePresenter<M extends BaseModel, V> {

    protected Context mContext;
    protected V mView;
    protected M mModel;
    protected LifecycleProvider<?> lifecycle;
    private CompositeDisposable compositeDisposable;

    public BasePresenter(Context context) {
        this.mContext = context;
        this.mModel = initModel();
    }

    public abstract M initModel();

    /**
     * The screens pass themselves; the view type is the presenter's contract view.
     */
    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        this.mView = (V) view;
    }

    public void injectLifecycle(LifecycleProvider<?> lifecycle) {
        this.lifecycle = lifecycle;
    }

    protected void addRx(Disposable disposable) {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void detach() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        mView = null;
    }
}
