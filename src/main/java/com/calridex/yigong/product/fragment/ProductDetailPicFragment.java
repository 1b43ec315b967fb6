/*
 * Shows one product picture, or a playable video with the picture as its cover, for a given page
 * position. getInstance packs the position and URLs into arguments that onCreate reads.
 * onCreateView inflates the view once and registers with EventBus, and initView chooses between
 * picture and video. Tapping the picture posts ShowPicsEvent with the position, and tapping play
 * swaps the picture for the VideoView until playback completes. ShowEvent and HideEvent from
 * EventBus resume or pause a started video, and onDestroy unregisters.
 */
package com.calridex.yigong.product.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.event.HideEvent;
import com.calridex.yigong.middleware.event.ShowEvent;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.event.ShowPicsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailPicFragment extends Fragment {

    protected View rootView;
    private String picUrl;
    private String videoUrl;
    @BindView(R2.id.pic)
    ImageView pic;
    @BindView(R2.id.btnPlay)
    ImageView btnPlay;
    @BindView(R2.id.videoView)
    VideoView videoView;
    private MediaController mediaController;
    /**
     * currentPosition and topFlag are copied from the latest ShowEvent or HideEvent and are only
     * read within those handlers.
     */
    private int currentPosition = 0;

    private boolean topFlag = true;

    /**
     * True from the play tap until playback completes; it stays true while paused, so a later
     * ShowEvent can resume the video.
     */
    private boolean playFlag = false;

    private int position;

    public ProductDetailPicFragment() {
    }

    public static ProductDetailPicFragment getInstance(int position, String picUrl, String videoUrl) {
        ProductDetailPicFragment fra = new ProductDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("picUrl", picUrl);
        bundle.putString("videoUrl", videoUrl);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        picUrl = getArguments().getString("picUrl");
        videoUrl = getArguments().getString("videoUrl");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across onCreateView calls and detached from any previous parent, since
        // a view can only have one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.product_detail_pic_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Guarded so that recreating the view does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // With no picture but a video URL, the video URL is passed to PicUtil for the cover image.
        if (TextUtils.isEmpty(picUrl) && !TextUtils.isEmpty(videoUrl)) {
            PicUtil.showDetailPic(videoUrl, pic);
        } else {
            PicUtil.showDetailPic(picUrl, pic);
        }
        videoView.setVisibility(View.GONE);
        // mediaController is created only here, and playFlag can only become true through the play
        // button made visible here, so the event handlers never touch a null controller.
        if (!TextUtils.isEmpty(videoUrl)) {
            btnPlay.setVisibility(View.VISIBLE);
            mediaController = new MediaController(getContext());
            videoView.setMediaController(mediaController);
            videoView.setVideoPath(videoUrl);
        } else {
            btnPlay.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.btnPlay)
    public void btnPlay(View view) {
        pic.setVisibility(View.GONE);
        btnPlay.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        playFlag = true;
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playFlag = false;
                pic.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R2.id.pic)
    public void btnPic(View view) {
        EventBus.getDefault().post(new ShowPicsEvent(position));
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEvent(ShowEvent event) {
        currentPosition = event.getCurrPosition();
        topFlag = event.isTopFlag();
        // Resumes only when the video was started, currPosition is 0 and topFlag is set; for
        // example, currPosition 1 leaves it paused.
        if (playFlag && (currentPosition == 0) && topFlag) {
            videoView.start();
            mediaController.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideEvent(HideEvent event) {
        currentPosition = event.getCurrPosition();
        topFlag = event.isTopFlag();
        // Pauses regardless of position, so any HideEvent stops a started video.
        if (playFlag) {
            videoView.pause();
            if (mediaController.isShowing()) {
                mediaController.hide();
            }
        }
    }
}
