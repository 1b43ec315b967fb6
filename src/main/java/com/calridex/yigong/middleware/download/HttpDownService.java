/*
 * Retrofit interface for large downloads: @Streaming leaves the body unbuffered, @Url takes a full
 * address, and the RANGE header sets the start offset.
 */
package com.calridex.yigong.middleware.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpDownService {

    //超大文件 url传入全路径
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);
}
