/*
 * Declares the roles for the message inbox: a refreshable list whose model fetches messages and
 * marks one or all of them read, while the view gets the inherited list callbacks plus
 * unread-count, mark-read and refresh-error hooks.
 */
package com.calridex.yigong.message.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.MessageListResponse;
import com.calridex.yigong.middleware.request.message.MessageListRequest;

import io.reactivex.Observable;

/**
 * 消息
 */
public interface MessageListContract {

    /**
     * MessageInfo is a type parameter, not an entity class; it names the item type passed to
     * BaseRefreshView.
     */
    interface View<MessageInfo> extends BaseRefreshView<MessageInfo> {

        /**
         * 设置消息提示数量
         */
        void setMessageUnreadCout(int unreadCount);

        /**
         * 标记已读成功
         */
        void markReadSuccess(int position);

        /**
         * 全部标记已读成功
         */
        void markAllReadSuccess();

        /**
         * 刷新错误
         */
        void refreshError();

    }

    interface Model {

        /**
         * 获取消息列表
         */
        Observable<BaseResponse<MessageListResponse>> getMessageList(MessageListRequest request);

        /**
         * 我的---消息标记为已读
         */
        Observable<BaseResponse<String>> messageMarkRead(String id);

        /**
         * 全部标记为已读
         */
        Observable<BaseResponse<String>> messageMarkAllRead();

    }

    interface Presenter {

        /**
         * 我的---消息标记为已读
         */
        void messageMarkRead(String id, int position);

        /**
         * 全部标记为已读
         */
        void messageMarkAllRead();

    }

}
