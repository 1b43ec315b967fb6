/*
 * Renders the products of an order as RecyclerView rows, one CartProductInfo per row.
 * onCreateViewHolder inflates the row layout and ProductViewHolder has ButterKnife fill its view
 * fields. onBindViewHolder writes price, name, picture and four labelled attributes into those
 * fields. It then uses the promotion type to choose between a struck-through original price, a
 * gift line, or neither. Holders are recycled, so every optional view is reset on each bind before
 * the branches decide what to show.
 */
package com.calridex.yigong.store.adapter;

import android.content.Context;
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

import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.product.FullGiftRuleInfo;
import com.calridex.yigong.middleware.type.ActivityType;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;

import java.util.List;

public class StoreOrderProductAdapter extends RecyclerView.Adapter<StoreOrderProductAdapter.ProductViewHolder> {

    /**
     * Held by reference as passed in. A null list yields zero items, so onBindViewHolder never
     * runs against it.
     */
    private List<CartProductInfo> dataList;

    private Context context;

    public StoreOrderProductAdapter(Context context, List<CartProductInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.store_order_fra_item_product_layout, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        CartProductInfo productInfo = dataList.get(position);
        // The price text is whatever DisplayUtil.changTVsize returns for the product price.
        holder.price.setText(DisplayUtil.changTVsize(productInfo.getPrice()));
        // A null name is shown as an empty string rather than the text "null".
        holder.productName.setText(productInfo.getGoodsName() == null ? "" : productInfo.getGoodsName());
        PicUtil.showProductPic(productInfo.getGoodsGridImageUrl(), holder.pic);
        // Each attribute line is a fixed label followed by the value, or by "-" when the value is
        // null or empty, since TextUtils.isEmpty treats both the same.
        if (TextUtils.isEmpty(productInfo.getGoodsSplicedAlias())) {
            holder.alias.setText("别名：-");
        } else {
            holder.alias.setText("别名：" + productInfo.getGoodsSplicedAlias());
        }
        if (TextUtils.isEmpty(productInfo.getGoodsSpec())) {
            holder.productSpeci.setText("规格：-");
        } else {
            holder.productSpeci.setText("规格：" + productInfo.getGoodsSpec());
        }
        if (TextUtils.isEmpty(productInfo.getGoodsApplyToModels())) {
            holder.apply.setText("适用：-");
        } else {
            holder.apply.setText("适用：" + productInfo.getGoodsApplyToModels());
        }
        if (TextUtils.isEmpty(productInfo.getGoodsBrand())) {
            holder.productBrand.setText("品牌：-");
        } else {
            holder.productBrand.setText("品牌：" + productInfo.getGoodsBrand());
        }
        // These three views are hidden up front because a recycled holder may still show a gift or
        // original price from the product it displayed before.
        holder.present.setVisibility(View.GONE);
        holder.presentNum.setVisibility(View.GONE);
        holder.originalPrice.setVisibility(View.GONE);

        // An empty or null promotion type hides the badge and leaves all three optional views
        // hidden. Any other type shows the badge text.
        if (!TextUtils.isEmpty(productInfo.getPromotionType())){
            holder.activityTag.setVisibility(View.VISIBLE);
            holder.activityTag.setText(productInfo.getPromotionBadge());
            // getPromotionType is known to be non-empty here, so calling equals on it cannot
            // throw. Discount and special-offer types show the original price, and every other
            // type falls through to the gift rule.
            if (productInfo.getPromotionType().equals(ActivityType.DISCOUNT.getTypeName()) || productInfo.getPromotionType().equals(ActivityType.SPECIALOFFER.getTypeName())){
                holder.originalPrice.setVisibility(View.VISIBLE);
                // The strike-through flag is ORed into the existing paint flags, so any other
                // flags already set on the text are kept.
                holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPrice.setText("￥" + productInfo.getOriginalPrice());
            }else {
                holder.originalPrice.setVisibility(View.GONE);
                FullGiftRuleInfo ruleInfo = productInfo.getFullGift();
                if (ruleInfo != null) {
                    //设为可见
                    holder.present.setVisibility(View.VISIBLE);
                    holder.presentNum.setVisibility(View.VISIBLE);
                    // The label is coloured through an HTML font tag parsed by Html.fromHtml, and
                    // a null gift name becomes empty. For example, gift "X" with quantity 2 shows
                    // "赠品：X" and "x2".
                    holder.present.setText(Html.fromHtml("<font color='#ff4456'>赠品：" + "</font>" + (ruleInfo.getGoodsName() != null ? ruleInfo.getGoodsName() : "")));
                    holder.presentNum.setText("x" + ruleInfo.getQty());
                }else {
                    holder.present.setVisibility(View.GONE);
                    holder.presentNum.setVisibility(View.GONE);
                }
            }
        }else {
            holder.activityTag.setVisibility(View.GONE);
        }
        // The recommendation flag is hidden on every row of this list.
        holder.recommendFlag.setVisibility(View.GONE);
        // Quantity is shown with an "x" prefix, so a quantity of 3 reads "x3".
        holder.num.setText("x"+productInfo.getQty());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Non-static inner holder. Its fields are package-visible so the generated binding class can
     * assign them directly.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.contentLayout)
        ConstraintLayout contentLayout;
        @BindView(R2.id.activityTag)
        TextView activityTag;
        @BindView(R2.id.pic)
        ImageView pic;
        @BindView(R2.id.productName)
        TextView productName;
        @BindView(R2.id.productSpeci)
        TextView productSpeci;
        @BindView(R2.id.apply)
        TextView apply;
        @BindView(R2.id.productBrand)
        TextView productBrand;
        @BindView(R2.id.alias)
        TextView alias;
        @BindView(R2.id.price)
        TextView price;
        @BindView(R2.id.originalPrice)
        TextView originalPrice;
        @BindView(R2.id.num)
        TextView num;
        @BindView(R2.id.present)
        TextView present;
        @BindView(R2.id.presentNum)
        TextView presentNum;
        @BindView(R2.id.recommendFlag)
        TextView recommendFlag;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching binding class and fills the fields above. The
            // returned Unbinder is discarded, so unbind is never called for these rows.
            ButterKnife.bind(this, itemView);
        }
    }
}
