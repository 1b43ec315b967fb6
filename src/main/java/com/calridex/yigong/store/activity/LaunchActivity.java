/*
 * Launch screen that requests storage and phone-state permissions and then asks the presenter for
 * a version check. It then either offers an app update or counts down and opens the next screen.
 * The presenter answers through setUpdateInfo: skipping or having no update starts the handler
 * countdown, and ChangeRestCountDown then opens StoreActivity or LoginActivity. Accepting an
 * update shows a non-dismissable progress dialog, re-requests write permission and hands a
 * DownInfo to the presenter. The presenter reports back through updateProgress, downSuccess or
 * onError, and onError falls back to the countdown.
 */
package com.calridex.yigong.store.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.EnvironmentUtil;
import com.calridex.yigong.common.util.NumberUtils;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.download.DownInfo;
import com.calridex.yigong.middleware.download.DownState;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.mvp.contract.LaunchContract;
import com.calridex.yigong.store.mvp.presenter.LaunchPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class LaunchActivity extends RxAppCompatActivity implements LaunchContract.View {

    private LaunchPresenter presenter;
    /**
     * Remaining countdown ticks. Starting at 1, the first message decrements it to 0 and schedules
     * another one second later. That second message navigates away, so the screen waits about one
     * second after the version check.
     */
    private int count=1;
    /**
     * Message id for the countdown; handleMessage ignores any other what value.
     */
    private static final int HANDLER_CODE = 100086;
    private Handler handler = new CountDownHandler(this);

    /**
     * Holds the activity only weakly, so a delayed message still queued does not keep a destroyed
     * activity reachable. handleMessage returns early once the reference has been cleared.
     */
    private static class CountDownHandler extends Handler {
        private final WeakReference<LaunchActivity> mActivity;

        public CountDownHandler(LaunchActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            if (msg.what == HANDLER_CODE) {
                mActivity.get().ChangeRestCountDown();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LaunchPresenter(this);
        // The presenter is attached before getPermissions, whose completion calls
        // presenter.checkAppVersionUpdate.
        if (presenter != null) {
            presenter.attach(this);
            presenter.injectLifecycle(this);
        }
        setContentView(R.layout.launch_layout);
        getPermissions();
    }

    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Only completion moves things on. onNext ignores the grant result, so the
                    // version check runs whether or not the permissions were granted.
                    @Override
                    public void onComplete() {
                        presenter.checkAppVersionUpdate();
                    }
                });
    }

    /**
     * Runs on each countdown message. Once count is 0, a non-empty SPUtils.getAuth value opens
     * StoreActivity; otherwise LoginActivity opens. finish takes the launch screen off the back
     * stack.
     */
    public void ChangeRestCountDown() {
        if (count <= 0) {
            if (!TextUtils.isEmpty(SPUtils.getAuth(this))) {
                startActivity(new Intent(this, StoreActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            finish();
            return;
        }
        count--;
        handler.sendEmptyMessageDelayed(HANDLER_CODE, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown message so navigation cannot fire after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUpdateInfo(VersionInfo versionInfo) {
        if(versionInfo!=null){
            // The first listener shows the progress dialog and starts the download path. The
            // second starts the countdown so launch continues without updating.
            DialogUtil.showUpdateDialog(this, versionInfo, v -> {
                showProgressDialog(this);
                checkDownload(versionInfo);
            }, v -> {
                handler.sendEmptyMessage(HANDLER_CODE);
            });
        }else{
            handler.sendEmptyMessage(HANDLER_CODE);
        }

    }

    /**
     * Set only by showProgressDialog, which runs before checkDownload. downSuccess and
     * updateProgressUi therefore rely on the dialog having been shown first.
     */
    Dialog dialog;
    ProgressBar progressBar;
    TextView progressPercent, progressText;

    public void showProgressDialog(Context context) {
        CBDialogBuilder builder = new CBDialogBuilder(context,1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(10);
        View view = LayoutInflater.from(context).inflate(com.calridex.yigong.common.R.layout.common_update_progress_dialog_layout, null);
        progressBar = view.findViewById(com.calridex.yigong.common.R.id.progressBar);
        progressText = view.findViewById(com.calridex.yigong.common.R.id.progressText);
        progressPercent = view.findViewById(com.calridex.yigong.common.R.id.progressPercent);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        // Returning true for KEYCODE_BACK consumes the back key. Together with
        // setTouchOutSideCancelable(false), the user cannot close the dialog while the download
        // runs.
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    private void checkDownload(VersionInfo versionInfo) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If write permission is refused, the dialog is closed and the countdown
                        // resumes, so the app still launches without the update.
                        if (aBoolean) {
                            startDownLoad(versionInfo);
                        } else {
                            ToastUtil.showToast("更新功能将受影响");
                            if (dialog != null) dialog.dismiss();
                            handler.sendEmptyMessage(HANDLER_CODE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LaunchActivity.this.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startDownLoad(VersionInfo info) {
        if (EnvironmentUtil.Storage.isExternalStorageWritable()) {
            String downloadDir = EnvironmentUtil.Storage.getDownloadPath();
            // The file name joins the version name and tag, for example name "app" and tag "2"
            // give "app_2.apk" inside the download folder.
            String path = downloadDir + "/" + info.getName() + "_" + info.getTag() + ".apk";
            // isInsideFolder rejects a path whose name or tag contains separators or ".." parts
            // that resolve outside the download folder.
            if (!TextUtils.isEmpty(path) && isInsideFolder(new File(downloadDir + "/"), new File(path))) {
                File file = new File(path);
                // Deletes any earlier file at that path so the download starts from an empty file.
                if (file.exists()) {
                    file.delete();
                }
                DownInfo downInfo = new DownInfo();
                downInfo.setUrl(info.getDownloadUrl());
                downInfo.setSavePath(file.getAbsolutePath());
                downInfo.setState(DownState.START);
                presenter.downLoad(downInfo);
            } else {
                ToastUtil.showToast("存储路径异常");
            }
        } else {
            ToastUtil.showToast("存储异常");
        }
    }

    /**
     * Compares canonical paths by prefix. The trailing separator is added so a sibling such as
     * "Download2" is not accepted as lying inside "Download". An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void downSuccess(DownInfo downInfo) {
        dialog.dismiss();
        File file = new File(downInfo.getSavePath());
        // The dialog is closed before the saved APK is handed to the installer.
        EnvironmentUtil.Package.installApp(getBaseContext(), file);
    }

    @Override
    public void updateProgress(long readLength, long countLength) {
        updateProgressUi(readLength, countLength);
    }

    private void updateProgressUi(long readLength, long countLength) {
        // Clamps the read count to the total, so a report of 12 of 10 bytes is shown as 10/10.
        readLength = Math.min(readLength, countLength);
        String[] unit = new String[]{NumberUtils.formatSize(readLength), NumberUtils.formatSize(countLength)};
        progressText.setText(String.format("%s/%s", unit[0], unit[1]));
        int percent = NumberUtils.getPercentage(readLength, countLength);
        progressPercent.setText(String.format("%s%%", percent));
        progressBar.setProgress(percent);
    }

    @Override
    public void onError(Throwable t) {
        // Errors from the download permission request or from the presenter both resume the
        // countdown, so launch continues.
        handler.sendEmptyMessage(HANDLER_CODE);
        if (dialog != null) dialog.dismiss();
    }

}
