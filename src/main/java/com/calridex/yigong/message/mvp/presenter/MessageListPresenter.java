package com.calridex.yigong.message.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.message.mvp.contract.MessageListContract;
import com.calridex.yigong.message.mvp.model.MessageListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.MessageInfo;
import com.calridex.yigong.middleware.entity.message.MessageListResponse;
import com.calridex.yigong.middleware.request.message.MessageListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用于消息
 */
public class MessageListPresenter extends BaseRefreshPresenter<MessageListModel, MessageListContract.View<MessageInfo>, MessageInfo> implements MessageListContract.Presenter {

    private boolean firstFlag = true;
    private MessageListRequest request;

    /**
     * The model is not created here; it comes from initModel() via the base presenter.
     */
    public MessageListPresenter(Context context) {
        super(context);
    }

    /**
     * Reloads page 1. The first call also shows the full-screen loading view and creates the
     * request object that later calls reuse.
     */
    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }

        if (mModel == null) {
            return;
        }
        // firstFlag only goes false after a successful response. After an error, the next refresh
        // shows the loading view again and starts from a fresh request.
        if (firstFlag) {
            mView.showInitLoadView();
            request = new MessageListRequest();
        }
        request.setPage(1);

        mModel.getMessageList(request).subscribe(new Observer<BaseResponse<MessageListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<MessageListResponse> response) {
                mView.stopRefresh();
                if (firstFlag) {
                    mView.hideInitLoadView();
                }

                // A missing page, missing items or zero items all count as empty. Load-more is
                // turned off and the unread badge is reset to 0.
                if (response.getContent() == null || response.getContent().getItems() == null
                        || response.getContent().getItems().size() <= 0) {
                    mView.enableLoadMore(false);
                    mView.refreshData(null);
                    mView.setMessageUnreadCout(0);
                } else {
                    // Total page count is derived from the server's total item count. Load-more
                    // stays on only if page 1 is not already the last page.
                    request.setTotalSize(response.getContent().getTotalCount());
                    request.setTotalPage();
                    if (request.getPage() == request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }
                    mView.refreshData(response.getContent().getItems());
                    mView.setMessageUnreadCout(response.getContent().getUnreadCount());
                }

                firstFlag = false;
            }

            @Override
            public void onError(Throwable e) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                mView.refreshError();
                mView.setMessageUnreadCout(0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The page number goes up before the call. The last-page check below uses the total pages
     * recorded by the most recent refresh.
     */
    @Override
    public void loadMoreData() {
        if (mView == null) {
            return;
        }

        if (mModel == null) {
            return;
        }
        request.setPage(request.getPage() + 1);
        mModel.getMessageList(request).subscribe(new Observer<BaseResponse<MessageListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<MessageListResponse> response) {
                if (request.getPage() == request.getTotalPage()) {
                    mView.enableLoadMore(false);
                } else {
                    mView.enableLoadMore(true);
                }

                // With no content the view still gets a null page and the unread count is left
                // unchanged.
                if (response.getContent() == null) {
                    mView.loadMoreData(null);
                } else {
                    mView.loadMoreData(response.getContent().getItems());
                    mView.setMessageUnreadCout(response.getContent().getUnreadCount());
                }

                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public MessageListModel initModel() {
        return new MessageListModel(mContext);
    }

    @Override
    public void messageMarkAllRead() {
        if (mView == null) {
            return;
        }

        if (mModel == null) {
            return;
        }
        mModel.messageMarkAllRead().subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.markAllReadSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * position is handed back unchanged so the view can update that same row once the server
     * confirms.
     */
    @Override
    public void messageMarkRead(String messageId, int position) {
        if (mView == null) {
            return;
        }

        if (mModel == null) {
            return;
        }
        mModel.messageMarkRead(messageId).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.markReadSuccess(position);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
