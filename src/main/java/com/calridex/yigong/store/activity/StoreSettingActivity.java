/*
 * Runs the store settings screen, which shows the app version and a voice switch stored in
 * preferences, opens the password and agreement pages by route, calls customer service, and logs
 * out. Version updates form a chain of presenter callbacks: a tap on updateLayout asks the
 * presenter for version info; setUpdateInfo either reports the app is current or offers the
 * update; confirming opens a progress dialog, requests storage write permission, builds a DownInfo
 * and hands it to the presenter; download progress, success and errors return through
 * updateProgress, downSuccess and onError. The progress dialog must be created before the download
 * starts, because those callbacks use the views it sets.
 */
package com.calridex.yigong.store.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.EnvironmentUtil;
import com.calridex.yigong.common.util.NumberUtils;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.download.DownInfo;
import com.calridex.yigong.middleware.download.DownState;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.mvp.contract.SettingContract;
import com.calridex.yigong.store.mvp.model.SettingModel;
import com.calridex.yigong.store.mvp.presenter.SettingPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class StoreSettingActivity extends BaseMvpActivity<SettingModel, SettingContract.View, SettingPresenter>
        implements SettingContract.View {

    @BindView(R2.id.tel)
    TextView tel;
    @BindView(R2.id.switchView)
    Switch switchView;
    @BindView(R2.id.update)
    TextView update;
    @BindView(R2.id.updateLayout)
    ConstraintLayout updateLayout;

    /**
     * The dialog and the three progress views below are assigned only in showProgressDialog; they
     * stay null until the user confirms an update.
     */
    private Dialog dialog;
    private TextView progressText;
    private TextView progressPercent;
    private ProgressBar progressBar;

    @Override
    public SettingPresenter injectPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_setting_layout;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("设置");
        StatusBarUtils.setStatusBarMode(this,true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        update.setText("V" + AppUtil.getVersion(getContext()));
        // Returns false, so a long press is not consumed and has no extra effect.
        updateLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        // The switch starts from the stored voice flag, and each toggle is written under the key
        // voiceFlag at once.
        switchView.setChecked(SPUtils.voiceFlag(getContext()));
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SPUtils.put(getContext(), "voiceFlag", b);
            }
        });
    }

    @Override
    public void setData() {

    }

    @OnClick(R2.id.tranPasswordLayout)
    public void tranPasswordLayout(View view) {
        // The fixed value 2 is passed as the platform extra to the password route.
        int userRole = 2;
        ARouter.getInstance()
                .build("/account/tran/password/activity")
                .withInt("platform", userRole)
                .navigation();
    }

    @OnClick(R2.id.updateLayout)
    public void updateLayout(View view) {
        presenter.checkAppVersionUpdate();
    }

    @OnClick(R2.id.userAgreementLayout)
    public void userAgreementLayout(View view) {
        ARouter.getInstance()
                .build("/account/private/agreement/activity")
                .withString("title", "用户协议及隐私政策")
                .withString("name", "店铺协议")
                .navigation();
    }

    @OnClick(R2.id.telLayout)
    public void telLayout(View view) {
        // Dashes are stripped from the shown number for both the dialog text and the dialled
        // number, so 400-123-4567 becomes 4001234567.
        DialogUtil.showMsgDialog(getContext(), "联系客服\n" + tel.getText().toString().replace("-", ""), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.callPhone(getContext(), tel.getText().toString().replace("-", ""));
            }
        });
    }

    @OnClick(R2.id.btnLogout)
    public void btnLogout(View view) {
        DialogUtil.showMsgDialog(getContext(), "确定退出登录？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout starts only after the user confirms; success comes back through
                // logoutSuccess.
                presenter.userLogout();
            }
        });
    }

    @Override
    public void setUpdateInfo(VersionInfo versionInfo) {
        // A null versionInfo means no update is available, so the user only sees a toast.
        if (versionInfo != null) {
            DialogUtil.showUpdateDialog(getContext(), versionInfo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Creating the dialog before the permission request ensures the progress views
                    // exist when the first updateProgress call arrives.
                    showProgressDialog(getContext());
                    checkDownload(versionInfo);
                }
            });
        } else {
            ToastUtil.showToast("已经是最新版本了");
        }
    }

    /**
     * @param context 上下文
     */
    public void showProgressDialog(Context context) {
        // Builds the dialog from the common update layout and stores its progress bar and two text
        // views in fields, so later callbacks can update them.
        CBDialogBuilder builder = new CBDialogBuilder(context, 1.0F);
        //设置弹框动画
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        //设置是否点击外面关闭dialog
        builder.setTouchOutSideCancelable(true);
        //设置dialog的位置
        builder.setDialoglocation(10);
        //设置自定义的View
        View v = LayoutInflater.from(context).inflate(com.calridex.yigong.common.R.layout.common_update_progress_dialog_layout, null);
        progressBar = v.findViewById(com.calridex.yigong.common.R.id.progressBar);
        progressText = v.findViewById(com.calridex.yigong.common.R.id.progressText);
        progressPercent = v.findViewById(com.calridex.yigong.common.R.id.progressPercent);
        builder.setView(v);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 检查读写权限，如果获得权限，下载
     */
    private void checkDownload(VersionInfo versionInfo) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The download starts only when the write permission is granted; a denial shows a toast
        // instead.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startDownLoad(versionInfo);
                        } else {
                            ToastUtil.showToast("更新功能将受影响");
                        }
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
     * 开始下载
     */
    private void startDownLoad(VersionInfo info) {
        // Checks that external storage is writable first, because the APK is saved under the
        // download path.
        if (EnvironmentUtil.Storage.isExternalStorageWritable()) {
            String dir = EnvironmentUtil.Storage.getDownloadPath();
            // For example, dir /sdcard/Download, name app and tag 1.2 give
            // /sdcard/Download/app_1.2.apk.
            String path = dir + "/" + info.getName() + "_" + info.getTag() + ".apk";
            if (!TextUtils.isEmpty(path)) {
                File save = new File(path);
                // An existing file at that path is deleted, so the download writes a fresh APK
                // rather than reusing an old one.
                if (save.exists())
                    save.delete();
                DownInfo downInfo = new DownInfo();
                downInfo.setUrl(info.getDownloadUrl());
                downInfo.setSavePath(save.getAbsolutePath());
                // The DownInfo is marked START with its URL and absolute save path before it is
                // handed to the presenter.
                downInfo.setState(DownState.START);
                presenter.downLoad(downInfo);
            } else {
                ToastUtil.showToast("存储路径异常");
            }
        } else {
            ToastUtil.showToast("存储异常");
        }
    }

    @Override
    public void downSuccess(DownInfo downInfo) {
        // Closes the progress dialog before handing the saved APK file to the installer.
        dialog.dismiss();
        EnvironmentUtil.Package.installApp(getContext(), new File(downInfo.getSavePath()));
    }

    @Override
    public void updateProgress(long count, long current) {
        updateProgressUi(count, current);
    }

    private void updateProgressUi(long count, long current) {
        // count is treated as the downloaded size and current as the total; clamping count to
        // current keeps the shown downloaded size from exceeding the total.
        count = Math.min(count, current);
        String curformat = NumberUtils.formatSize(count);
        String totalformat = NumberUtils.formatSize(current);
        progressText.setText(curformat + "/" + totalformat);
        // The same percentage drives both the percent text and the progress bar.
        int percent = NumberUtils.getPercentage(count, current);
        progressPercent.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    @Override
    public void onError(Throwable e) {
        // On a download error the progress dialog is closed and no message is shown.
        dialog.dismiss();
    }

    @Override
    public void logoutSuccess() {
        // Clears the stored login, posts LoginCloseEvent so other subscribers can react, then
        // closes this screen.
        SPUtils.logout(getContext());
        EventBus.getDefault().post(new LoginCloseEvent());
        finish();
    }
}
