/*
 * Inflates an error layout over its whole area and lets the caller set what its retry button does.
 */
package com.calridex.yigong.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calridex.yigong.common.R;

/**
 * Full-area network error view with a retry button.
 */
public class NetErrorView extends FrameLayout {

    private View btnRefresh;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_view_net_error_content, this, true);
        btnRefresh = findViewById(R.id.btnNetRefresh);
        // Clickable, so taps that miss the button stop here instead of reaching the views behind.
        setClickable(true);
    }

    /** What the retry button does. */
    public void setRefreshBtnClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the button.
        btnRefresh.setOnClickListener(listener);
    }
}
