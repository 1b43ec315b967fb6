/*
 * Inflates a placeholder layout and lets the caller set its message, with a built-in fallback
 * text.
 */
package com.calridex.yigong.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calridex.yigong.common.R;

/**
 * Full-area placeholder shown when a list or page has no data.
 */
public class NoDataView extends FrameLayout {

    private TextView noDataText;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_view_no_data_content, this, true);
        noDataText = findViewById(R.id.noDataText);
    }

    public void setNoDataText(String text) {
        // A null or empty text shows the built-in default message instead of a blank label.
        noDataText.setText(text == null || text.isEmpty() ? "暂无数据" : text);
    }
}
