/*
 * Fills its area with an inflated loading layout whose progress bar can be shown or hidden, and
 * takes taps meant for the views beneath it.
 */
package com.calridex.yigong.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.calridex.yigong.common.R;

/**
 * Full-area loading view shown while a screen loads its first data.
 */
public class LoadingInitView extends FrameLayout {

    private ProgressBar progressBar;

    public LoadingInitView(Context context) {
        this(context, null);
    }

    public LoadingInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_view_init_loading_content, this, true);
        progressBar = findViewById(R.id.loadingProgress);
        // A clickable view consumes touches, so nothing behind the overlay reacts while it shows.
        setClickable(true);
    }

    /** Starts (true) or stops the spinner. */
    public void loading(boolean loading) {
        // Only the bar is hidden; the overlay itself stays visible and still takes taps.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
