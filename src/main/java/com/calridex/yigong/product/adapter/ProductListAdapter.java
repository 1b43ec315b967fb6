/*
 * Fills product rows in a RecyclerView list from ProductInfo items and turns taps on a row's add
 * button into purchase events. onBindLayout names the row layout, onCreateHolder wraps an inflated
 * row in a CustomViewHolder, and onBindData fills it for one item. onBindData stores the item as
 * the add button's tag. The holder's btnAdd reads the item back, sets its quantity to 1 and posts
 * a BuyEvent on the default EventBus, together with this adapter's searchFlag. The keyword set
 * through setKeyword decides which part of long specification text is drawn in red.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.type.ActivityType;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.event.BuyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品适配器
 */
public class ProductListAdapter extends BaseAdapter<ProductInfo, ProductListAdapter.CustomViewHolder> {
    /**
     * Copied into every BuyEvent this adapter posts. It is set only through the two-argument
     * constructor and is false otherwise.
     */
    private boolean searchFlag = false;
    /**
     * Search term used to rebuild the red highlight in long specification text. When it is empty,
     * no highlight is added there.
     */
    private String keyword = "";

    public ProductListAdapter(Context context) {
        super(context);
    }

    public ProductListAdapter(Context context, boolean searchFlag) {
        super(context);
        this.searchFlag = searchFlag;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_list_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, ProductInfo data, int position) {
        holder.price.setText(DisplayUtil.changTVsize(data.getPrice()));
        // The name is parsed as HTML, so markup in it is rendered rather than shown as tags. A
        // null name becomes an empty string.
        holder.productName.setText(Html.fromHtml(data.getName() == null ? "" : data.getName()));
        PicUtil.showProductPic(data.getGridImageUrl(), holder.pic);

        // Alias, specification, applicable models and brand each show a '-' placeholder when the
        // value is null or empty.
        if (TextUtils.isEmpty(data.getSplicedAlias())) {
            holder.alias.setText("别名：-");
        } else {
            holder.alias.setText(Html.fromHtml("别名：" + data.getSplicedAlias()));
        }
        if (TextUtils.isEmpty(data.getSpec())) {
            holder.productSpeci.setText("规格：-");
        } else if (data.getSpec().contains("font")) {
            // Both red-font spellings and all closing tags are stripped, so the length counts only
            // visible characters. Any highlight is then rebuilt within the first 20 of them.
            String spec = data.getSpec().replace("<font color=\"red\">", "").replace("<font color='red'>", "").replace("</font>", "");
            // Only text longer than 20 visible characters is cut. Shorter text goes to 158, where
            // it is shown with its original markup intact.
            if (spec.length() > 20) {
                if (!TextUtils.isEmpty(keyword)) {
                    String str = spec.substring(0, 20);
                    // Example: the stripped spec 'ABCDEFGHIJKLMNOPQRSTUVW' has 23 characters. With
                    // keyword 'ABC', it keeps 'ABCDEFGHIJKLMNOPQRST', wraps ABC in a red font tag
                    // and appends '...'. Every occurrence of the keyword within those 20
                    // characters is wrapped, because replace is not limited to the first match.
                    if (str.contains(keyword)) {
                        holder.productSpeci.setText(Html.fromHtml("规格：" + str.replace(keyword, "<font color=\"red\">" + keyword + "</font>") + "..."));
                    } else if (keyword.equals(spec)) {
                        holder.productSpeci.setText(Html.fromHtml("规格：<font color=\"red\">" + str + "</font>..."));
                    } else {
                        holder.productSpeci.setText(Html.fromHtml("规格：" + str + "..."));
                    }
                } else {
                    holder.productSpeci.setText(Html.fromHtml("规格：" + spec.substring(0, 20) + "..."));
                }
            } else {
                holder.productSpeci.setText(Html.fromHtml("规格：" + data.getSpec()));
            }
        } else {
            // Without font tags, the raw text is also cut at 20 characters, and any other markup
            // it contains counts toward that length.
            if (data.getSpec().length() > 20) {
                holder.productSpeci.setText(Html.fromHtml("规格：" + data.getSpec().substring(0, 20) + "..."));
            } else {
                holder.productSpeci.setText(Html.fromHtml("规格：" + data.getSpec()));
            }
        }
        if (TextUtils.isEmpty(data.getApplyToModels())) {
            holder.apply.setText("适用：-");
        } else {
            holder.apply.setText("适用：" + data.getApplyToModels());
        }
        if (TextUtils.isEmpty(data.getBrand())) {
            holder.productBrand.setText("品牌：-");
        } else {
            holder.productBrand.setText("品牌：" + data.getBrand());
        }
        if (data.isRecommendFlag()) {
            holder.recommendFlag.setVisibility(View.VISIBLE);
        } else {
            holder.recommendFlag.setVisibility(View.GONE);
        }
        // Hidden up front so that a recycled row never keeps a previous item's struck-through
        // price. The branches below decide whether it reappears.
        holder.originalPrice.setVisibility(View.GONE);
        // With a promotion, the badge is shown, and the original price appears only for discount
        // or special-offer types with a positive original price. Without a promotion, it appears
        // whenever the original price is positive. Example: a promotion of another type with
        // original price 50 stays hidden, while no promotion with 50 shows it.
        if (!TextUtils.isEmpty(data.getPromotionType())) {
            holder.activityTag.setVisibility(View.VISIBLE);
            // 促销牌子
            holder.activityTag.setText(data.getPromotionBadge());
            if (data.getOriginalPrice() > 0 &&
                    (data.getPromotionType().equals(ActivityType.DISCOUNT.getTypeName()) ||
                            data.getPromotionType().equals(ActivityType.SPECIALOFFER.getTypeName()))) {
                holder.originalPrice.setVisibility(View.VISIBLE);
            } else {
                holder.originalPrice.setVisibility(View.GONE);
            }
        } else {
            if (data.getOriginalPrice() > 0) {
                holder.originalPrice.setVisibility(View.VISIBLE);
            } else {
                holder.originalPrice.setVisibility(View.GONE);
            }
            holder.activityTag.setVisibility(View.GONE);
        }
        // Strike-through is added to the paint's existing flags.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Built by plain string concatenation, unlike the current price, which goes through
        // DisplayUtil.changTVsize.
        holder.originalPrice.setText("￥" + data.getOriginalPrice());


        // Only available items show the add button, so an unavailable item cannot be added from
        // the list.
        if (data.isAvailable()) {
            holder.btnAdd.setVisibility(View.VISIBLE);
        } else {
            holder.btnAdd.setVisibility(View.GONE);
        }
        // A zero or negative price hides both the amount and its unit label.
        if (data.getPrice() > 0) {
            holder.price.setVisibility(View.VISIBLE);
            holder.priceUnit.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.GONE);
            holder.priceUnit.setVisibility(View.GONE);
        }
        // Set on every bind because holders are reused. btnAdd reads this tag, so it must always
        // match the item currently shown in the row.
        holder.btnAdd.setTag(data);
    }

    /**
     * Only stores the term. Rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Non-static, so btnAdd can read the enclosing adapter's searchFlag. ButterKnife.bind in the
     * constructor fills each annotated field through the matching _ViewBinding class.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.activityTag)
        TextView activityTag;
        @BindView(R2.id.recommendFlag)
        TextView recommendFlag;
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

        @BindView(R2.id.priceUnit)
        TextView priceUnit;
        @BindView(R2.id.price)
        TextView price;
        @BindView(R2.id.originalPrice)
        TextView originalPrice;
        @BindView(R2.id.btnAdd)
        ImageView btnAdd;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.btnAdd)
        public void btnAdd(View view) {
            // The tag is the item bound last to this row. It is null before the first bind, and
            // then the tap is ignored.
            ProductInfo productInfo = (ProductInfo) view.getTag();
            if (productInfo != null) {
                // The quantity is set on the list's own item object, not on a copy, so the change
                // stays on that item after the event is posted.
                productInfo.setQty(1);
                EventBus.getDefault().post(new BuyEvent(productInfo, searchFlag));
            }
        }
    }
}
