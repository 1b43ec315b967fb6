/*
 * Declares the personal info screen. The Presenter loads user info and uploads a head picture as
 * one multipart part, and the Model returns one Observable per call. The View receives the data,
 * the upload success, or a refresh failure.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 我的信息
 */
public interface MeInfoContract {

    interface View extends BaseView {
        //刷新基本信息
        void setData(UserInfoResponse data);

        //上传头像成功
        void updateHeadPicSuccess();

        //刷新失败
        void refreshFail();
    }

    interface Presenter {
        void getUserInfo();

        void uploadHeadPic(MultipartBody.Part file);//上传头像
    }

    interface Model {
        Observable<BaseResponse<UserInfoResponse>> getUserInfo();//用户基本信息
        Observable<BaseResponse<String>> uploadHeadPic(MultipartBody.Part file);//上传头像
    }
}
