/*
 * Shows the products of one order as list rows, each with price, name, picture, labelled alias,
 * spec, applicable models and brand, plus promotion details and an after-sale button.
 * onBindViewHolder fills a recycled holder from the list entry at its position, so each view whose
 * visibility depends on the data is set on every path. Tapping a row opens the product detail
 * route with the adapter's platform. Tapping the after-sale button reads the entry stored in its
 * tag and starts the apply screen with the adapter's order id. setDataList swaps the whole list
 * and redraws the rows.
 */
package com.calridex.yigong.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.product.FullGiftRuleInfo;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.type.ActivityType;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.activity.AfterSaleApplyActivity;

import java.util.List;

public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.ProductViewHolder> {
    /**
     * Used both to inflate rows and to start the after-sale screen.
     */
    private Context context;
    private List<CartProductInfo> dataList;
    /**
     * Passed unchanged to the after-sale screen, while platform goes only to the product detail
     * route.
     */
    private String orderId;
    private int platform;

    public OrderDetailProductAdapter(Context context, List<CartProductInfo> dataList, String orderId,int platform) {
        this.context = context;
        this.dataList = dataList;
        this.orderId = orderId;
        this.platform = platform;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.order_detail_product_layout, parent, false);
        return new ProductViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        final CartProductInfo cartProductInfo = dataList.get(position);
        holder.price.setText(DisplayUtil.changTVsize(cartProductInfo.getPrice()));
        holder.productName.setText(cartProductInfo.getGoodsName() == null ? "" : cartProductInfo.getGoodsName());
        PicUtil.showProductPic(cartProductInfo.getGoodsGridImageUrl(), holder.pic);
        // Empty or null values show the label with a dash, so a recycled row never keeps the
        // previous product's text.
        if (TextUtils.isEmpty(cartProductInfo.getGoodsSplicedAlias())) {
            holder.alias.setText("别名：-");
        } else {
            holder.alias.setText("别名：" + cartProductInfo.getGoodsSplicedAlias());
        }
        if (TextUtils.isEmpty(cartProductInfo.getGoodsSpec())) {
            holder.productSpeci.setText("规格：-");
        } else {
            holder.productSpeci.setText("规格：" + cartProductInfo.getGoodsSpec());
        }
        if (TextUtils.isEmpty(cartProductInfo.getGoodsApplyToModels())) {
            holder.apply.setText("适用：-");
        } else {
            holder.apply.setText("适用：" + cartProductInfo.getGoodsApplyToModels());
        }
        if (TextUtils.isEmpty(cartProductInfo.getGoodsBrand())) {
            holder.productBrand.setText("品牌：-");
        } else {
            holder.productBrand.setText("品牌：" + cartProductInfo.getGoodsBrand());
        }
        // Gift views start hidden on each bind, and only the gift branch below shows them, since a
        // recycled holder may still have them visible from another row.
        holder.present.setVisibility(View.GONE);
        holder.presentNum.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(cartProductInfo.getPromotionType())) {
            holder.activityTag.setVisibility(View.VISIBLE);
            holder.activityTag.setText(cartProductInfo.getPromotionBadge() == null ? "未知" : cartProductInfo.getPromotionBadge());
            // The non-empty check above guarantees promotionType is non-null here. Discount and
            // special offer rows show the original price only when it is above zero. Any other
            // promotion hides it and shows the gift, if there is one.
            if (cartProductInfo.getPromotionType().equals(ActivityType.DISCOUNT.getTypeName())
                    || cartProductInfo.getPromotionType().equals(ActivityType.SPECIALOFFER.getTypeName())) {
                // 显示 原价
                if(cartProductInfo.getOriginalPrice() > 0){
                    holder.originalPrice.setVisibility(View.VISIBLE);
                }else {
                    holder.originalPrice.setVisibility(View.GONE);
                }
            } else {
                holder.originalPrice.setVisibility(View.GONE);
                // 显示 赠品
                FullGiftRuleInfo fullGiftRuleInfo = cartProductInfo.getFullGift();
                if(fullGiftRuleInfo != null){
                    holder.present.setVisibility(View.VISIBLE);
                    holder.presentNum.setVisibility(View.VISIBLE);
                    // The label part is wrapped in a colored font tag, and a gift with no name
                    // shows the label alone. The quantity follows as x plus the number, so a qty
                    // of 2 gives x2.
                    holder.present.setText(Html.fromHtml("<font color='#ff4456'>" + "赠品：" + "</font>" + (fullGiftRuleInfo.getGoodsName()!=null ? fullGiftRuleInfo.getGoodsName() : "")));
                    holder.presentNum.setText("x"+fullGiftRuleInfo.getQty());
                }else{
                    holder.present.setVisibility(View.GONE);
                    holder.presentNum.setVisibility(View.GONE);
                }
            }
        } else {
            holder.activityTag.setVisibility(View.GONE);
            holder.originalPrice.setVisibility(View.GONE);
        }
        // OR-ing the strike-through flag keeps the paint's other flags, and repeating it on a
        // recycled row changes nothing. The price text is set even when the view is hidden.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        holder.originalPrice.setText("￥"+cartProductInfo.getOriginalPrice());
        holder.recommendFlag.setVisibility(View.GONE);
        // 商品数量
        holder.num.setText("x" + cartProductInfo.getQty());
        // 可以售后
        holder.btnApply.setTag(cartProductInfo);
        if (cartProductInfo.isPostSaleAvailableFlag()) {
            holder.btnApply.setVisibility(View.VISIBLE);
        } else {
            holder.btnApply.setVisibility(View.GONE);
        }
        // 按position设置背景
        if (position == 0) {
            // 顶部
            holder.contentLayout.setBackgroundResource(R.drawable.com_item_top_bg);
        } else if (position == dataList.size() - 1) {
            // 底部
            holder.contentLayout.setBackgroundResource(R.drawable.com_item_bottom_bg);
        } else {
            // Position picks the rounded background. With three rows, 0 gets the top one, 2 the
            // bottom one and 1 the normal one; a single row is position 0 and gets only the top
            // one.
            holder.contentLayout.setBackgroundResource(R.drawable.com_item_normal_bg);
        }
        // A new listener is set on each bind, replacing the one left from the row's previous
        // product. It builds a product carrying only id, type and branch id for the detail route.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductInfo productInfo = new ProductInfo();
                productInfo.setId(cartProductInfo.getGoodsId());
                productInfo.setType(cartProductInfo.getGoodsType());
                productInfo.setBranchId(cartProductInfo.getGoodsBranchId());
                ARouter.getInstance().build("/product/detail/activity")
                        .withSerializable("data", productInfo)
                        .withInt("platform",platform)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so onBindViewHolder is not reached before data is set.
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<CartProductInfo> dataList) {
        this.dataList = dataList;
        // Redraws the rows, which also refreshes the top, bottom and middle backgrounds that
        // depend on the list size.
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so the click handler can use the adapter's context and order id.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentLayout)
        ConstraintLayout contentLayout;
        @BindView(R.id.activityTag)
        TextView activityTag;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productSpeci)
        TextView productSpeci;
        @BindView(R.id.apply)
        TextView apply;
        @BindView(R.id.productBrand)
        TextView productBrand;
        @BindView(R.id.alias)
        TextView alias;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.present)
        TextView present;
        @BindView(R.id.presentNum)
        TextView presentNum;
        @BindView(R.id.recommendFlag)
        TextView recommendFlag;
        @BindView(R.id.btnApply)
        TextView btnApply;
        @BindView(R.id.originalPrice)
        TextView originalPrice;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields and registers btnApply as the click handler for the
            // button with the same id.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btnApply)
        public void btnApply(View view) {
            CartProductInfo cartProductInfo = (CartProductInfo) view.getTag();
            // With no entry in the tag, an error toast is shown instead of starting the screen.
            if (cartProductInfo != null) {
                Intent intent = new Intent(context, AfterSaleApplyActivity.class);
                intent.putExtra("data", cartProductInfo);
                intent.putExtra("orderId", orderId);
                context.startActivity(intent);
            } else {
                ToastUtil.showToast("数据异常");
            }
        }
    }
}
