/*
 * Wraps three message service calls, the message list, marking one message read and marking all
 * read. Each call goes through RetrofitManager and gets the same scheduling and exception
 * transformers, and the caller does the subscribing.
 */
package com.calridex.yigong.message.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.message.mvp.contract.MessageListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.MessageListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.message.MessageListRequest;

import io.reactivex.Observable;

public class MessageListModel extends BaseModel implements MessageListContract.Model {

    public MessageListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<MessageListResponse>> getMessageList(MessageListRequest request) {
        // The request is passed through as given; any paging state lives in the request object,
        // not in this model.
        return RetrofitManager.getInstance().getMessageService().getMessagetList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> messageMarkRead(String id) {
        // The response content is a String; only the id says which message is marked.
        return RetrofitManager.getInstance().getMessageService().messageMarkRead(id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> messageMarkAllRead() {
        // Takes no arguments, so the service alone decides which messages count as all.
        return RetrofitManager.getInstance().getMessageService().messageMarkAllRead()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
