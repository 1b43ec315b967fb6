package com.calridex.yigong.middleware.http;

import android.text.TextUtils;

import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The two transformers every model composes onto a service call, in this order:
 * schedulersTransformer() (request on io, answer on the main thread), then exceptionTransformer()
 * (envelope errors and transport failures become a ResponseThrowable, with its message toasted).
 */
public class RxAdapter {

    private RxAdapter() {
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A BaseResponse with a code other than ExceptionHandler.APP_ERROR.SUCC is turned into
     * ResponseThrowable(code, message); that and every other error go through
     * ExceptionHandler.handleException (403 logs out and posts LoginCloseEvent, 4005 posts
     * NoAddressInfoEvent), and the resulting message is toasted.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream
                .flatMap(value -> {
                    if (value instanceof BaseResponse) {
                        BaseResponse<?> response = (BaseResponse<?>) value;
                        if (response.getCode() != ExceptionHandler.APP_ERROR.SUCC) {
                            String message = response.getMessage();
                            ResponseThrowable error = new ResponseThrowable(
                                    new RuntimeException(message), response.getCode());
                            error.message = message;
                            return Observable.<T>error(error);
                        }
                    }
                    return Observable.just(value);
                })
                .onErrorResumeNext((Throwable e) -> {
                    ResponseThrowable error = ExceptionHandler.handleException(e);
                    if (!TextUtils.isEmpty(error.message)) {
                        ToastUtil.showToast(error.message);
                    }
                    return Observable.error(error);
                });
    }
}
