/*
 * Shows one block of product detail HTML, with an optional heading, as a single item in a vlayout
 * DelegateAdapter. onCreateViewHolder inflates the item layout, and the holder's constructor binds
 * its views with ButterKnife and configures the WebView. onBindViewHolder then loads the stored
 * HTML behind an injected image-sizing script and sets the title. A shared MyWebViewClient blocks
 * navigation and measures the WebView again, without size limits, each time a page finishes
 * loading.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.calridex.yigong.product.R;

public class ProductDetailLayoutDetailAdapter extends DelegateAdapter.Adapter<ProductDetailLayoutDetailAdapter.ProductViewHold> {

    /**
     * Used only to get the LayoutInflater for the item view.
     */
    private Context context;
    private LayoutHelper helper;
    /**
     * HTML appended after the injected script; a null value would be concatenated as the text
     * "null".
     */
    private String content;
    //标题
    private String title;

    /**
     * With this constructor title stays null, so onBindViewHolder leaves the detailTitle text as
     * the layout defines it.
     */
    public ProductDetailLayoutDetailAdapter(Context context, LayoutHelper helper,String content) {
        this.context = context;
        this.helper = helper;
        this.content=content;
    }

    public ProductDetailLayoutDetailAdapter(Context context, LayoutHelper helper,String content,String title) {
        this.context = context;
        this.helper = helper;
        this.content=content;
        this.title   = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ProductViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.product_detail_item_detail_layout, parent, false);
        ProductViewHold productViewHold = new ProductViewHold(itemView);
        return productViewHold;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHold holder, int position) {
        // The script runs on window load and gives each img a max width of 100% with auto height,
        // which keeps its aspect ratio. The base URL only sets the origin that relative references
        // in the content resolve against.
        holder.webView.loadDataWithBaseURL(
                "file:///assets/web_detail.html",
                "<script type='text/javascript'> " +
                        "window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.maxWidth = '100%'; $img[p].style.height ='auto'}}" +
                        "</script>" + content,
                "text/html", "utf-8",
                null);

        // Returning true keeps taps on links in the HTML from navigating the WebView away; this
        // client builds on the one set in initView and keeps its remeasure on page finish.
        holder.webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        
        // A null or empty title skips the call, so the view keeps whatever text it already has.
        if (!TextUtils.isEmpty(title)){
            holder.detailTitle.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter always supplies exactly one item, the detail block.
        return 1;
    }

    /**
     * Holds the WebView and the title view for the single detail item.
     */
    class ProductViewHold extends RecyclerView.ViewHolder{
        @BindView(R.id.webView)
        WebView webView;

        @BindView(R.id.detailTitle)
        TextView detailTitle;

        public ProductViewHold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            initView();
        }

        /**
         * Called from the constructor after ButterKnife.bind; before binding, webView is null, so
         * this order is required.
         */
        private void initView() {
            webView.setWebViewClient(new MyWebViewClient());
            WebSettings setting = webView.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // JavaScript must be on for the injected image script to run, while file and content
            // access stay off.
            setting.setJavaScriptEnabled(true);
            setting.setAllowFileAccess(false);
            setting.setAllowContentAccess(false);
            setting.setAllowFileAccessFromFileURLs(false);
            setting.setAllowUniversalAccessFromFileURLs(false);
            // Wide viewport together with overview mode lays the page out at its viewport width
            // and scales it to fit the view; zoom is disabled so the user cannot change that
            // scale.
            setting.setUseWideViewPort(true); // 设定支持viewport
            setting.setBuiltInZoomControls(false);
            setting.setSupportZoom(false);
            setting.setDisplayZoomControls(false);
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            setting.setLoadWithOverviewMode(true);
        }
    }

    /**
     * Blocks navigation through the request-based callback and measures the view again when
     * loading ends.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Both specs are UNSPECIFIED with size 0, so the WebView measures to its content's own
            // size instead of to a parent limit.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // 重新测量
            view.measure(w, h);
        }
    }
}
