package com.calridex.yigong.product.adapter;

import android.content.Context;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.calridex.yigong.product.R;

/**
 * Single-row vlayout section "厂家": the vendor description (HTML) under its title. The title view
 * carries id detailTitle, which the detail screen uses as this section's scroll marker.
 */
public class ProductDetailLayoutManufactureAdapter extends DelegateAdapter.Adapter<ProductDetailLayoutManufactureAdapter.ViewHold> {

    private Context context;
    private LayoutHelper helper;
    private String content;

    public ProductDetailLayoutManufactureAdapter(Context context, LayoutHelper helper, String vendorDescription) {
        this.context = context;
        this.helper = helper;
        this.content = vendorDescription;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.product_detail_item_manufacture_layout, parent, false);
        return new ViewHold(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold holder, int position) {
        holder.detailTitle.setText("厂家");
        holder.webView.loadDataWithBaseURL("file:///assets/web_detail.html",
                "<script type='text/javascript'>window.onload = function(){var $img = document.getElementsByTagName('img');"
                        + "for(var p in $img){$img[p].style.maxWidth = '100%'; $img[p].style.height ='auto'}}</script>"
                        + (content == null ? "" : content),
                "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHold extends RecyclerView.ViewHolder {
        WebView webView;
        TextView detailTitle;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.webView);
            detailTitle = itemView.findViewById(R.id.detailTitle);
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);
            setting.setAllowFileAccess(false);
            setting.setAllowContentAccess(false);
            setting.setUseWideViewPort(true);
            setting.setLoadWithOverviewMode(true);
            setting.setSupportZoom(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Re-measure once the page has its height.
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(spec, spec);
                }
            });
        }
    }
}
