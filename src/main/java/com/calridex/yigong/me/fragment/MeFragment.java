/*
 * Runs the "me" tab. Once an auth token is stored, it fetches the user's info through the
 * presenter and lists it in a RecyclerView. Scrolling slides a background image up and fades the
 * title bar from transparent to white over the first row. Event-bus events and pull-to-refresh
 * trigger reloads, and a PicChangeEvent starts a flow with three steps: pick a photo (request
 * 101), crop it (request 1001), then upload it. The upload reloads the user info, so the new
 * picture appears.
 */
package com.calridex.yigong.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calridex.yigong.common.activity.CropHeadPicActivity;
import com.calridex.yigong.common.base.BaseMvpFragment;
import com.calridex.yigong.common.event.MainRefreshEvent;
import com.calridex.yigong.common.util.BitmapUtil;
import com.calridex.yigong.common.util.GlideEngine;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.adapter.MeAdapter;
import com.calridex.yigong.me.event.PicChangeEvent;
import com.calridex.yigong.me.mvp.contract.MeInfoContract;
import com.calridex.yigong.me.mvp.model.MeInfoModel;
import com.calridex.yigong.me.mvp.presenter.MeInfoPresenter;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.event.UserInfoRefreshEvent;
import com.calridex.yigong.middleware.util.UserInfoUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MeFragment extends BaseMvpFragment<MeInfoModel, MeInfoContract.View, MeInfoPresenter> implements MeInfoContract.View {
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.statusLayout)
    View statusLayout;
    @BindView(R2.id.bgLayout)
    ImageView bgLayout;
    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.btnSetting)
    TextView btnSetting;

    private MeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Height of the first list row, measured lazily on the first scroll callback that has a child;
     * it stays 0 until then.
     */
    private int firstItemHeight = 0;
    /**
     * Running total of vertical scroll, kept in step with the background image offset.
     */
    private int moveY = 0;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void initData() {
        setEnableToolbar(false);

    }

    @Override
    public int onBindLayout() {
        return R.layout.me_fra_layout;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MeAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View firstViewItem = layoutManager.getChildAt(0);
                // Measured only once, because later child 0 may be a different, recycled row.
                if (firstItemHeight == 0 && null != firstViewItem) {
                    //获取第一个item高度
                    firstItemHeight = firstViewItem.getHeight();
                }

                moveY += dy;
                // Moves the background up by exactly the distance scrolled, so it appears to
                // scroll with the content.
                bgLayout.setY(-moveY);
                // While firstItemHeight is still 0, this never holds because the offset is not
                // negative, so the division below never divides by zero.
                if (recyclerView.computeVerticalScrollOffset() < firstItemHeight) {
                    BigDecimal bigDecimal = new BigDecimal(recyclerView.computeVerticalScrollOffset());
                    BigDecimal subBigDecimal = new BigDecimal(firstItemHeight);
                    // Alpha is the fraction scrolled through the first row, rounded to two places
                    // and scaled to 0–255; for example, offset 150 of height 300 gives 0.50 × 255
                    // = 127.5, so alpha is 127.
                    int alpha = bigDecimal.divide(subBigDecimal, 2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(255)).intValue();
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    // Title text and the settings button stay hidden until the bar is fully
                    // opaque.
                    title.setVisibility(View.GONE);
                    btnSetting.setVisibility(View.GONE);
                } else { //否则标题栏完全不透明
                    titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setVisibility(View.VISIBLE);
                    btnSetting.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no auth token, the list is cleared and the spinner stopped at once instead
                // of making a request.
                if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
                    presenter.getUserInfo();
                    refreshLayout.setEnableRefresh(true);
                } else {
                    adapter.setData(null);
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void setData() {
        // Pull-to-refresh is enabled only for a logged-in user; a logged-out user gets no initial
        // fetch.
        if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            presenter.getUserInfo();
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public MeInfoPresenter initPresenter() {
        return new MeInfoPresenter(mActivity);
    }

    @Override
    public void setData(UserInfoResponse userInfoResponse) {
        // Persists the fetched info before showing it, then stops the refresh spinner whether or
        // not the fetch was started by a pull.
        UserInfoUtil.saveUserInfo(getContext(), userInfoResponse);
        adapter.setData(userInfoResponse);
        refreshLayout.finishRefresh();
    }

    @Override
    public void refreshFail() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void updateHeadPicSuccess() {
        // Re-fetches the user info after a successful upload so that the new head picture is
        // shown.
        presenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void picChangeEvent(PicChangeEvent picChangeEvent) {
        // Request code 101 links the album result to the first case of onActivityResult.
        EasyPhotos.createAlbum(this,true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.calridex.yigong.fileprovider")
                .setCameraLocation(0)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(101);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MainRefreshEvent refreshEvent) {
        // Acts only for a broadcast refresh or for index 4; when logged out, it clears the list
        // and disables pull-to-refresh.
        if (refreshEvent.isAllFlag() || refreshEvent.getIndex() == 4) {
            if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
                presenter.getUserInfo();
                refreshLayout.setEnableRefresh(true);
            } else {
                adapter.setData(null);
                refreshLayout.setEnableRefresh(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(UserInfoRefreshEvent refreshEvent) {
        // Only reloads; unlike the MainRefreshEvent handler, it leaves the view unchanged when
        // there is no token.
        if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            presenter.getUserInfo();
            refreshLayout.setEnableRefresh(true);
        }
    }


    @OnClick(R2.id.btnSetting)
        public void btnSetting(View view){
        ARouter.getInstance().build("/home/setting/activity")
                .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored for both request codes.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 101:
                ArrayList<Parcelable> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                Intent intent = new Intent(getContext(), CropHeadPicActivity.class);
                // Only the first picked photo is sent to the crop screen, whose result comes back
                // under 1001.
                intent.putExtra("data",photos.get(0));
                startActivityForResult(intent,1001);
                break;
            case 1001:
                String filePath = data.getStringExtra("CROP_PATH");
                if (!TextUtils.isEmpty(filePath)) {
                    // Passes the cropped file and 720, 720 to BitmapUtil.getScalePath and uploads
                    // the file at the returned path as the multipart field "imageFile".
                    String path = BitmapUtil.getScalePath(getContext(), new File(filePath), 720, 720);
                    File sendFile = new File(path);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), sendFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("imageFile", sendFile.getName(), imageBody);
                    presenter.uploadHeadPic(part);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
