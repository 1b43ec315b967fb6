/*
 * Downloads one file per DownInfo using Retrofit and RxJava. startDown sends a Range request that
 * starts at the bytes already saved, and writeFile streams the body into the save file on an io
 * thread. A DownloadProgressListener turns per-chunk counts into totals on the DownInfo and posts
 * them to the listener on the main thread. Success and failure both move to the main thread, set
 * the DownInfo state and notify the same listener. Each download builds a new OkHttp client and
 * Retrofit service, reading the host from stored settings at that moment.
 */
package com.calridex.yigong.middleware.download;

import com.calridex.yigong.common.BaseApplication;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.download.DownLoadListener.DownloadProgressListener;
import com.calridex.yigong.middleware.download.DownLoadListener.HttpDownOnNextListener;
import com.calridex.yigong.middleware.util.SSLContextUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Streams a file (the in-app update APK) through HttpDownService to DownInfo.savePath, resuming at
 * readLength with a Range header, and reports start, progress, success and failure to the
 * DownInfo's HttpDownOnNextListener on the main thread.
 */
public class HttpDownManager {

    private static final String DEFAULT_HOST = "https://www.service.example/api/";
    /**
     * volatile so that the double-checked getInstance cannot hand another thread a reference
     * before construction has finished.
     */
    private static volatile HttpDownManager instance;

    private HttpDownManager() {
    }

    public static HttpDownManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownManager.class) {
                if (instance == null) {
                    instance = new HttpDownManager();
                }
            }
        }
        return instance;
    }

    /** Starts (or resumes) the download of info.getUrl() into info.getSavePath(). */
    public void startDown(final DownInfo info) {
        final HttpDownOnNextListener<DownInfo> listener = info.getListener();
        // info must carry a listener; onStart runs on the caller's thread, before any network
        // work.
        listener.onStart();
        info.setState(DownState.DOWN);
        // Captured once, so that the Range header, the file offset and the progress totals all use
        // the same start even though readLength changes during the download.
        final long start = info.getReadLength();
        DownloadProgressListener progress = new DownloadProgressListener() {
            @Override
            public void update(long read, long count, boolean done) {
                // read counts only this request's bytes: with 1000 bytes saved before and 200 read
                // now, readLength becomes 1200.
                final long readLength = start + read;
                // count is the length of the remaining body, so the start is added to it: 1000 +
                // 4000 gives 5000. When there is no length (0 or less), the old total is kept.
                final long countLength = count > 0 ? start + count : info.getCountLength();
                info.setReadLength(readLength);
                info.setCountLength(countLength);
                // update runs on the io thread, so the listener call is posted to the main thread.
                AndroidSchedulers.mainThread().scheduleDirect(() -> listener.updateProgress(readLength, countLength));
            }
        };
        // The range is open-ended from start, so the server sends the rest of the file; a start of
        // 0 asks for all of it.
        createService()
                .download("bytes=" + start + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // Runs on the io scheduler; an IOException thrown here reaches the error
                    // branch below.
                    writeFile(body, info, start, progress);
                    return info;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    // FINISH is set only after writeFile has returned with the whole body written.
                    info.setState(DownState.FINISH);
                    listener.onNext(done);
                    listener.onComplete();
                }, error -> {
                    info.setState(DownState.ERROR);
                    listener.onError(error);
                });
    }

    private HttpDownService createService() {
        // 15 s to connect and 30 s per read; a stalled body fails with a timeout that ends in
        // onError.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        // Without an SSLContext, OkHttp's default socket factory is kept, while the hostname
        // verifier below is set either way.
        if (sslContext != null) {
            client.sslSocketFactory(sslContext.getSocketFactory());
        }
        client.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);
        // The download url is absolute; the base only resolves a relative one against the server.
        String base = SPUtils.getHostUrl(BaseApplication.getInstance(), DEFAULT_HOST);
        return new Retrofit.Builder()
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(base)
                .build()
                .create(HttpDownService.class);
    }

    private static void writeFile(ResponseBody body, DownInfo info, long start,
                                  DownloadProgressListener progress) throws IOException {
        // contentLength is -1 when unknown, which switches the steps below to the fixed 64 KiB
        // interval.
        long count = body.contentLength();
        long read = 0;
        long reported = 0;
        File file = new File(info.getSavePath());
        File dir = file.getParentFile();
        // A missing folder that mkdirs cannot create aborts the download before the file is
        // opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new HttpTimeException("cannot create " + dir);
        }
        try (InputStream in = body.byteStream();
             RandomAccessFile out = new RandomAccessFile(file, "rwd")) {
            // Cutting or padding the file to start drops any bytes past the resume point, so the
            // appended body lines up with the Range offset.
            out.setLength(start);
            out.seek(start);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // About every 1% (every 64 KiB when the length is unknown).
                long step = count > 0 ? Math.max(count / 100, 8192) : 65536;
                // Measured from the last reported total, not per chunk, so a report fires once the
                // gap reaches step.
                if (read - reported >= step) {
                    reported = read;
                    progress.update(read, count, false);
                }
            }
            // A final report with done true follows the end of the stream; when the length was
            // unknown, the bytes read stand in as the total.
            progress.update(read, count > 0 ? count : read, true);
        } finally {
            // Closes the body even when a write throws part way.
            body.close();
        }
    }
}
