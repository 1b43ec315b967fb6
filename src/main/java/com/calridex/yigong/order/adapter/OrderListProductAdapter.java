/*
 * Shows the product lines of an order as RecyclerView rows, one CartProductInfo per row.
 * onCreateViewHolder inflates a row, and its holder fills the view fields through ButterKnife.
 * onBindViewHolder then writes the texts, image, quantity and promotion state. Because holders are
 * recycled, every view that can be hidden is first reset, and a branch turns it back on only when
 * the current item needs it.
 */
package com.calridex.yigong.order.adapter;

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
import com.calridex.yigong.order.R;

import java.util.List;

/**
 * 订单列表商品适配器
 */
public class OrderListProductAdapter extends RecyclerView.Adapter<OrderListProductAdapter.ProductViewHolder> {

    private Context context;
    /**
     * Kept as passed, not copied; a null list counts as zero rows.
     */
    private List<CartProductInfo> dataList;

    public OrderListProductAdapter(Context context, List<CartProductInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.order_list_fra_item_product_layout, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder viewHolder, int i) {
        CartProductInfo info = dataList.get(i);
        viewHolder.price.setText(DisplayUtil.changTVsize(info.getPrice()));  // 多尺寸
        // A null name shows as an empty string rather than the text "null".
        viewHolder.productName.setText(info.getGoodsName() == null ? "" : info.getGoodsName());

        PicUtil.showProductPic(info.getGoodsGridImageUrl(), viewHolder.pic);

        //别名
        if(TextUtils.isEmpty(info.getGoodsSplicedAlias())) {
            // TextUtils.isEmpty treats null and "" alike, so both show the label followed by "-";
            // the spec, apply and brand lines below follow the same rule.
            viewHolder.alias.setText("别名：-");
        } else {
            viewHolder.alias.setText("别名："+info.getGoodsSplicedAlias());
        }

        //规格
        if(TextUtils.isEmpty(info.getGoodsSpec())) {
            viewHolder.productSpeci.setText("规格：-");
        } else {
            viewHolder.productSpeci.setText("规格：" + info.getGoodsSpec());
        }

        //适用
        if(TextUtils.isEmpty(info.getGoodsApplyToModels())) {
            viewHolder.apply.setText("适用：-");
        } else {
            viewHolder.apply.setText("适用：" + info.getGoodsApplyToModels());
        }


        //品牌
        if(TextUtils.isEmpty(info.getGoodsBrand())) {
            viewHolder.productBrand.setText("品牌：-");
        } else {
            viewHolder.productBrand.setText("品牌：" + info.getGoodsBrand());
        }

        // These three views are hidden first because a recycled holder may still show the gift or
        // original price of the item it held before.
        viewHolder.present.setVisibility(View.GONE);
        viewHolder.presentNum.setVisibility(View.GONE);
        viewHolder.originalPrice.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(info.getPromotionType())) {
            viewHolder.activityTag.setVisibility(View.VISIBLE);
            // A non-empty promotion type always shows the tag; a missing badge falls back to "未知".
            viewHolder.activityTag.setText(info.getPromotionBadge() == null ? "未知" : info.getPromotionBadge());

            // Discount and special-offer promotions show the struck-through original price only
            // when it is above zero. Any other non-empty type hides it and shows the gift line
            // instead, when a full-gift rule is attached. equals is called on the type, which the
            // isEmpty check above has shown to be non-null.
            if(info.getPromotionType().equals(ActivityType.DISCOUNT.getTypeName()) ||
                    info.getPromotionType().equals(ActivityType.SPECIALOFFER.getTypeName())) {
                if(info.getOriginalPrice() > 0) {
                    viewHolder.originalPrice.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                }
            } else {
                viewHolder.originalPrice.setVisibility(View.GONE);

                FullGiftRuleInfo gift = info.getFullGift();
                if(gift != null) {
                    viewHolder.present.setVisibility(View.VISIBLE);
                    viewHolder.presentNum.setVisibility(View.VISIBLE);
                    // Html.fromHtml colours only the "赠品：" label red; a null gift name becomes an
                    // empty string.
                    viewHolder.present.setText(Html.fromHtml("<font color='#ff4456'>赠品：</font>" + (gift.getGoodsName() != null ? gift.getGoodsName() : "")));
                    // A gift quantity of 2 shows as "x2".
                    viewHolder.presentNum.setText("x" + gift.getQty());
                } else {
                    viewHolder.present.setVisibility(View.GONE);
                    viewHolder.presentNum.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.activityTag.setVisibility(View.GONE);
        }
        // The strike-through bit is ORed into the paint's existing flags, so other flags are kept
        // and repeating this on a recycled holder changes nothing.
        viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price text is set even when the view is hidden, using Java's default string
        // form of the number after "￥".
        viewHolder.originalPrice.setText("￥"+info.getOriginalPrice());
        viewHolder.recommendFlag.setVisibility(View.GONE);
        viewHolder.num.setText("x" + info.getQty());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never reached with it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The fields are package-visible so the binding class can assign them.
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
        @BindView(R.id.originalPrice)
        TextView originalPrice;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.present)
        TextView present;
        @BindView(R.id.presentNum)
        TextView presentNum;
        @BindView(R.id.recommendFlag)
        TextView recommendFlag;

        public ProductViewHolder(@NonNull View view) {
            super(view);
            // This fills the fields above, and it must run before onBindViewHolder uses any of
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
