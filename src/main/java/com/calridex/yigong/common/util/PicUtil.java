package com.calridex.yigong.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calridex.yigong.common.R;

/**
 * Loads images from URLs into ImageViews with Glide, with a placeholder while loading and on error.
 */
public class PicUtil {

    private static RequestOptions base() {
        return new RequestOptions()
                .placeholder(R.drawable.common_pic_placeholder)
                .error(R.drawable.common_pic_placeholder);
    }

    private static void load(String url, ImageView imageView, RequestOptions options) {
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /** Product grid image, cropped to fill. */
    public static void showProductPic(String url, ImageView imageView) {
        load(url, imageView, base().centerCrop());
    }

    /** Icon or picture, cropped to fill. */
    public static void showPic(String url, ImageView imageView) {
        load(url, imageView, base().centerCrop());
    }

    /** Image as it is (no transformation), e.g. logos. */
    public static void showDontPic(String url, ImageView imageView) {
        load(url, imageView, base().dontTransform());
    }

    /** Headline cover image, cropped to fill. */
    public static void showHeadLinePic(String url, ImageView imageView) {
        load(url, imageView, base().centerCrop());
    }

    /** Avatar, cropped to a circle. */
    public static void showHeadCirclePic(String url, ImageView imageView) {
        load(url, imageView, base().circleCrop());
    }

    /** Detail image, whole image fitted into the view. */
    public static void showDetailPic(String url, ImageView imageView) {
        load(url, imageView, base().fitCenter());
    }

    /** Image cropped to fill, with rounded corners of the given radius (px). */
    public static void showCornerPic(String url, ImageView imageView, int radius) {
        load(url, imageView, base().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))));
    }
}
