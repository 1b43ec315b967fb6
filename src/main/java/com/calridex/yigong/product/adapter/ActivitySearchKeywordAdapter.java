/*
 * Shows a list of search keyword strings. BaseAdapter inflates the layout from onBindLayout, wraps
 * it in CustomViewHolder through onCreateHolder, and calls onBindData for each string.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.product.R;

public class ActivitySearchKeywordAdapter extends BaseAdapter<String, ActivitySearchKeywordAdapter.CustomViewHolder> {

    public ActivitySearchKeywordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_search_keyword_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, String data, int pos) {
        // Each string is parsed as HTML, so any markup such as font tags in a keyword renders as
        // styled text.
        holder.keyword.setText(Html.fromHtml(data));
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.keyword)
        TextView keyword;
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
