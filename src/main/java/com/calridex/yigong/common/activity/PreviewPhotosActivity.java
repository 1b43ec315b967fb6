/*
 * Shows photos full screen in a ViewPager, opened at a given index, with a "position/total" label;
 * a tap on any picture finishes the activity. start() packs the index and photo list into the
 * Intent, and initData() reads them back. initView() relies on photos and index already being set,
 * since the adapter and the label both read them. Each page is a new ImageView that Glide fills
 * from the photo's path, and destroyItem removes it again.
 */
package com.calridex.yigong.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calridex.yigong.common.R;
import com.calridex.yigong.common.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Full-screen pictures to swipe through (paths or URLs of the photos), starting at an index;
 * a tap closes it.
 */
public class PreviewPhotosActivity extends BaseActivity {

    /**
     * Extra keys shared by start() and initData(); both must use the same names.
     */
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_PHOTOS = "photos";

    private ArrayList<Photo> photos;
    private int index;
    private ViewPager pager;
    private TextView indexText;

    public static void start(Activity activity, int index, ArrayList<Photo> photos) {
        Intent intent = new Intent(activity, PreviewPhotosActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        // The photo list travels as a Parcelable list and is read back with
        // getParcelableArrayListExtra under the same key.
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, photos);
        activity.startActivity(intent);
    }

    @Override
    public int onBindLayout() {
        return R.layout.common_preview_photos_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        photos = getIntent().getParcelableArrayListExtra(EXTRA_PHOTOS);
        // Without an index extra the viewer opens at the first photo.
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
    }

    @Override
    public void initView() {
        pager = findViewById(R.id.previewPager);
        indexText = findViewById(R.id.previewIndex);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check matches a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Photo photo = photos.get(position);
                Glide.with(imageView.getContext()).load(photo.path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page fills the whole pager, so FIT_CENTER scales the picture to the full
                // screen.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the view added in instantiateItem, so it can be cast and removed
                // directly.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // false jumps to the start page without a scroll animation. The label is then set directly
        // for that page, e.g. index 2 of 5 photos shows "3/5".
        pager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Converts the 0-based page to a 1-based label: position 0 of 4 photos reads "1/4".
        indexText.setText((position + 1) + "/" + photos.size());
    }

    @Override
    public void setData() {
    }
}
