/*
 * Lets the user move and scale a picture passed in as a Photo extra named "data", then crops it
 * and returns the saved file path. BaseActivity's onCreate drives the order. initData reads the
 * photo path, and initView styles the toolbar and status bar. setData then decodes the bitmap into
 * the ClipImageLayout, or finishes with a toast when it cannot. Confirm writes the clipped bitmap
 * as a PNG in the cache directory and sends its path back with RESULT_OK. Cancel finishes without
 * setting a result.
 */
package com.calridex.yigong.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.calridex.yigong.common.R;
import com.calridex.yigong.common.R2;
import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.util.AuImageUtil;
import com.calridex.yigong.common.util.BitmapUtil;
import com.calridex.yigong.common.util.EnvironmentUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.cropimage.ClipImageLayout;

import java.io.File;

/**
 * 截取图片界面
 */

public class CropHeadPicActivity extends BaseActivity {

    /**
     * Key under which the result Intent carries the path of the saved PNG.
     */
    public static final String CROP_PATH = "CROP_PATH";

    @BindView(R2.id.imageView)
    ClipImageLayout imageView;

    public static final int CAMERA_CROP_DATA = 1001;

    /**
     * Stays empty when the intent carries no photo, so setData then gets no image from it.
     */
    private String mPath = "";

    /**
     * The full source bitmap shown for clipping; it is recycled and nulled on confirm, and
     * onDestroy recycles it only if it is still set.
     */
    private Bitmap mBitmap;

    private Photo photo;

    public void initData() {
        photo = getIntent().getParcelableExtra("data");
        if (photo != null) {
            mPath = photo.path;
        }
    }

    public void initView() {
        setTitle("移动和缩放");
        StatusBarUtils.setStatusBarMode(this,true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.bg_color));
    }

    public void setData() {
        File file = new File(mPath);
        try {
            // From Android 10 (Q) on, the path is mapped to a media content Uri and read through
            // it; older versions decode the file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ){
                mBitmap = BitmapUtil.getBitmapFromUri(getContext(),BitmapUtil.getImageContentUri(getContext(), mPath));
            }else {
                mBitmap = BitmapUtil.getBitmapFromSD(file, 1, 720, 1280);
            }

            // A null bitmap and any exception both end in the same toast and finish, so the screen
            // does not stay open with nothing to crop.
            if (mBitmap == null) {
                ToastUtil.showToast("没找到图片");
                finish();
            } else {
                resetImageView(mBitmap);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("没找到图片");
            finish();
        }
    }


    private void resetImageView(Bitmap bitmap) {
        imageView.setBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null){
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

    public int onBindLayout() {
        return R.layout.common_crop_head_pic_layout;
    }

    @OnClick(R2.id.btnConfirm)
    public void confirmSelect(View v) {
        Bitmap bitmap = imageView.clip();
        // A millisecond timestamp as the file name keeps each crop from overwriting an earlier one
        // in the cache directory.
        String cropPath = EnvironmentUtil.Storage.getCachePath(getContext())+System.currentTimeMillis()+".png";
        AuImageUtil.savePhotoToSDCard(bitmap,cropPath);
        Intent data = new Intent();
        data.putExtra(CROP_PATH, cropPath);
        setResult(RESULT_OK, data);
        // Both bitmaps are recycled only after the PNG is written and the result is set, because
        // saving still reads the clipped bitmap.
        if (mBitmap != null){
            mBitmap.recycle();
            mBitmap = null;
        }
        if (bitmap != null){
            bitmap.recycle();
        }
        System.gc();
        finish();
    }

    @OnClick(R2.id.btnCancel)
    public void cancelSelect(View v) {
        finish();
    }



}
