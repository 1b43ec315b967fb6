/*
 * Shows the product's price block and its labelled detail fields as one item in a vlayout
 * DelegateAdapter. All data comes from the ProductDetailResponse passed to the constructor.
 * onBindViewHolder uses that response, manageFlag and the stored server timestamp to decide
 * whether the regular price block is visible, and fills each text field with a dash fallback.
 * Tapping the apply line posts a ShowApplyEvent on the default EventBus.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.calridex.yigong.common.util.DateUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.event.ShowApplyEvent;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailLayoutInfoAdapter extends DelegateAdapter.Adapter<ProductDetailLayoutInfoAdapter.ProductViewHold> {

    private Context context;
    private LayoutHelper helper;
    private ProductDetailResponse detailResponse;
    //应用平台
    private int platform;
    //为1时不显示价格和库存
    private   int manageFlag;

    public ProductDetailLayoutInfoAdapter(Context context, LayoutHelper helper, ProductDetailResponse detailResponse, int platform,int manageFlag) {
        this.context = context;
        this.helper = helper;
        this.detailResponse = detailResponse;
        this.platform       = platform;
        this.manageFlag=manageFlag;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ProductViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_detail_item_info_layout, parent, false);
        ProductViewHold productViewHold = new ProductViewHold(view);
        return productViewHold;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHold holder, int position) {
        // The price text is set even in the cases below that hide the block.
        holder.price.setText(DisplayUtil.changTVsize(detailResponse.getPrice()));
        // For example, manageFlag 1 or a price of 0 hides the whole price block before any
        // promotion check runs.
        if(manageFlag ==1||detailResponse.getPrice()<=0){
            holder.priceLayout.setVisibility(View.GONE);
        }else{
            // Regular-price case: the product is available and has no promotion id. The block
            // shows, and the original price appears only when it is above 0.
            if(detailResponse.isAvailable()&&TextUtils.isEmpty(detailResponse.getPromotionId())){//没有促销活动
                holder.priceLayout.setVisibility(View.VISIBLE);
                if(detailResponse.getOriginalPrice()>0){
                    holder.originalPrice.setVisibility(View.VISIBLE);
                }else{
                    holder.originalPrice.setVisibility(View.GONE);
                }
            }else{
                // Unavailable or promoted products: the block is hidden only when promotion stock
                // remains and the server time lies inside the promotion window. With no promotion
                // stock, or with either date missing, the block shows.
                if(detailResponse.getPromotionAvailableStock()<=0){
                    holder.priceLayout.setVisibility(View.VISIBLE);
                }else{
                    if(TextUtils.isEmpty(detailResponse.getPromotionEffectFromDate())||TextUtils.isEmpty(detailResponse.getPromotionEffectToDate())){
                        holder.priceLayout.setVisibility(View.VISIBLE);
                    }else{
                        // Both dates go through DateUtil.parseTime and getTime, with no null check
                        // on the parsed result.
                        long promotionEffectFromTime =DateUtil.parseTime(detailResponse.getPromotionEffectFromDate()).getTime();
                        long promotionEffectToTime   =DateUtil.parseTime(detailResponse.getPromotionEffectToDate()).getTime();
                        // The window is half-open, from-time inclusive and to-time exclusive. For
                        // example, with from 1000 and to 2000 ms the block is hidden at 1000 and
                        // shown again at 2000.
                        if(SPUtils.getServerTimestamp(context)>=promotionEffectFromTime&&SPUtils.getServerTimestamp(context)<promotionEffectToTime){//活动价
                            holder.priceLayout.setVisibility(View.GONE);
                        }else{
                            holder.priceLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if(detailResponse.getOriginalPrice()>0){
                    holder.originalPrice.setVisibility(View.VISIBLE);
                }else{
                    holder.originalPrice.setVisibility(View.GONE);
                }
            }
        }
        // The text and the strike-through are applied on every bind, whether or not the view is
        // visible. OR-ing the strike flag into the paint keeps the flags the paint already has.
        holder.originalPrice.setText("￥"+detailResponse.getOriginalPrice());
        /*
        添加中划线
         */
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null name shows as empty text rather than as "null".
        holder.productName.setText(detailResponse.getName()==null?"":detailResponse.getName());
        if (TextUtils.isEmpty(detailResponse.getSpec())){
            holder.productSpeci.setText("-");
        }else {
            holder.productSpeci.setText(detailResponse.getSpec());
        }

        // The apply line becomes clickable, with the shop_go icon on its right, only when the
        // model list is non-empty and the models text is longer than 20 characters. For example, a
        // 20-character text leaves it disabled.
        if (detailResponse.getApplyToModelList()!=null&&detailResponse.getApplyToModelList().size()>0
                &&!TextUtils.isEmpty(detailResponse.getApplyToModels())&&detailResponse.getApplyToModels().length()>20){
            holder.apply.setEnabled(true);
            Drawable drawable = context.getDrawable(R.mipmap.shop_go);
            holder.apply.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);
        }else {
            // A disabled view does not fire its click listener, so gotoApply and its event are not
            // reached.
            holder.apply.setEnabled(false);
            holder.apply.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);//设置上下左右的图片
        }

        // This field and the ones below fall back to a dash, after the label if there is one, when
        // the value is null or empty.
        if (TextUtils.isEmpty(detailResponse.getApplyToModels())){
            holder.apply.setText("适用：-");
        }else {
            holder.apply.setText("适用："+detailResponse.getApplyToModels());
        }
        if (TextUtils.isEmpty(detailResponse.getBrand())){
            holder.productBrand.setText("品牌：-");
        }else {
            holder.productBrand.setText("品牌："+detailResponse.getBrand());
        }
        if (TextUtils.isEmpty(detailResponse.getVendor())){
            holder.vendor.setText("厂商：-");
        }else {
            holder.vendor.setText("厂商："+detailResponse.getVendor());
        }
        if (TextUtils.isEmpty(detailResponse.getSplicedAlias())){
            holder.alias.setText("-");
        }else {
            holder.alias.setText(detailResponse.getSplicedAlias());
        }
        if (TextUtils.isEmpty(detailResponse.getSplicedPiece())){
            holder.parts.setText("-");
        }else {
            holder.parts.setText(detailResponse.getSplicedPiece());
        }
        if (TextUtils.isEmpty(detailResponse.getPacking())){
            holder.packaging.setText("包装：-");
        }else {
            holder.packaging.setText("包装："+detailResponse.getPacking());
        }
        if (TextUtils.isEmpty(detailResponse.getUnit())){
            holder.unit.setText("单位：-");
        }else {
            holder.unit.setText("单位："+detailResponse.getUnit());
        }
        // Stock is hidden under the same manageFlag value that hides the price, but its text is
        // still set below.
        if(manageFlag==1){
            holder.productInventory.setVisibility(View.GONE);
        }else{
            holder.productInventory.setVisibility(View.VISIBLE);
        }
        // A zero or negative stock prints as 0; for example, -3 shows as 0.
        if (detailResponse.getStock()<=0){
            holder.productInventory.setText("库存：0");
        }else {
            holder.productInventory.setText("库存："+detailResponse.getStock());
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one item: the info block.
        return 1;
    }

    /**
     * Holds the price block and the text views for the single info item; clicks on apply are
     * routed to gotoApply.
     */
    class ProductViewHold extends RecyclerView.ViewHolder{
        @BindView(R.id.priceLayout)
        ConstraintLayout priceLayout;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productSpeci)
        TextView productSpeci;
        @BindView(R.id.apply)
        TextView apply;
        @BindView(R.id.productBrand)
        TextView productBrand;
        @BindView(R.id.vendor)
        TextView vendor;
        @BindView(R.id.alias)
        TextView alias;
        @BindView(R.id.parts)
        TextView parts;
        @BindView(R.id.packaging)
        TextView packaging;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.productInventory)
        TextView productInventory;
        @BindView(R.id.originalPrice)
        TextView originalPrice;

        public ProductViewHold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Posts a new, empty ShowApplyEvent; the clicked view argument is not used.
         */
        @OnClick(R.id.apply)
        public void gotoApply(View view){
            EventBus.getDefault().post(new ShowApplyEvent());
        }
    }
}
