/*
 * Renders promotional product rows. BaseAdapter inflates the layout named by onBindLayout, wraps
 * it with onCreateHolder and calls onBindData for each ProductInfo. onBindData fills the text
 * fields, using "-" placeholders for empty values, and cuts the spec to 20 characters while
 * re-highlighting the keyword set through setKeyword. It shows the promotion badge and the
 * struck-through original price, and chooses the buy button's label and background from stock and
 * the promotion window measured against the stored server timestamp. Tapping the button opens
 * ProductDetailActivity with the ProductInfo held in the button's tag.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.calridex.yigong.common.util.DateUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.type.ActivityType;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.activity.ProductDetailActivity;

public class ActivityListAdapter extends BaseAdapter<ProductInfo, ActivityListAdapter.CustomViewHolder> {

    /**
     * An empty keyword skips the highlight branch. setKeyword only affects rows bound after it is
     * called.
     */
    private String keyword = "";

    public ActivityListAdapter(Context context) {
        super(context);
    }


    @Override
    protected int onBindLayout() {
        return R.layout.activity_list_fra_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, ProductInfo data, int pos) {
        holder.price.setText(DisplayUtil.changTVsize(data.getPrice()));
        // Parsed as HTML so font tags in the name render as coloured text rather than literal
        // markup.
        holder.productName.setText(Html.fromHtml(data.getName()));
        PicUtil.showProductPic(data.getGridImageUrl(),holder.pic);
        if (TextUtils.isEmpty(data.getSplicedAlias())) {
            holder.alias.setText("别名：-");
        } else {
            holder.alias.setText(Html.fromHtml("别名：" + data.getSplicedAlias()));
        }

        if (TextUtils.isEmpty(data.getSpec())) {
            holder.productSpeci.setText("规格：-");
        } else {
            // The font tags are stripped before the length check, so truncation counts visible
            // characters only. The keyword is then re-wrapped in red within the first 20
            // characters. For example, a 30-character spec with the keyword at index 3 shows that
            // keyword red, while a keyword found only after index 20 loses its highlight.
            if (data.getSpec().contains("font")) {
                String spec = data.getSpec().replace("<font color=\"red\">", "").replace("<font color='red'>", "").replace("</font>", "");
                if (spec.length() > 20) {
                    if (!TextUtils.isEmpty(keyword)) {
                        String lastStr = spec.substring(0, 20);
                        if (lastStr.contains(keyword)) {
                            lastStr = lastStr.replace(keyword, "<font color=\"red\">" + keyword + "</font>");
                            holder.productSpeci.setText(Html.fromHtml("规格：" + lastStr + "..."));
                        } else {
                            // The spec here exceeds 20 characters, so a keyword equal to the whole
                            // spec can never fit in the 20-character prefix. In that case the
                            // entire prefix is painted red instead.
                            if (keyword.equals(spec)){
                                holder.productSpeci.setText(Html.fromHtml("规格：" + "<font color=\"red\">" + lastStr + "</font>..."));
                            }else{
                                holder.productSpeci.setText(Html.fromHtml("规格：" + lastStr + "..."));
                            }
                        }
                    } else {
                        holder.productSpeci.setText(Html.fromHtml("规格：" + spec.substring(0, 20) + "..."));
                    }
                } else {
                    // Specs of 20 visible characters or fewer are shown with their original tags
                    // intact.
                    holder.productSpeci.setText(Html.fromHtml("规格：" + data.getSpec()));
                }
            } else {
                // Without font tags, the 20-character cut counts raw characters.
                if (data.getSpec().length() > 20) {
                    holder.productSpeci.setText(Html.fromHtml("规格：" + data.getSpec().substring(0, 20) + "..."));
                } else {
                    holder.productSpeci.setText(Html.fromHtml("规格：" + data.getSpec()));
                }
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
        // Reset on every bind because holders are recycled. Only the promotion branch below may
        // show it again.
        holder.originalPrice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getPromotionId())){
            holder.activityTag.setVisibility(View.VISIBLE);
            holder.activityTag.setText(data.getPromotionBadge());
            // The original price appears only for discount or special-offer promotions with a
            // positive original price.
            if (data.getOriginalPrice()>0){
                if ((data.getPromotionType().equals(ActivityType.DISCOUNT.getTypeName()))||
                        (data.getPromotionType().equals(ActivityType.SPECIALOFFER.getTypeName()))){
                    holder.originalPrice.setVisibility(View.VISIBLE);
                }else{
                    holder.originalPrice.setVisibility(View.GONE);
                }
            }else{
                holder.originalPrice.setVisibility(View.GONE);
            }

        }else {
            holder.activityTag.setVisibility(View.GONE);
        }

        // Only the first row shows topLayout, so it acts as a list header.
        if (pos == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }

        // OR-ing the strike-through flag into the existing flags is idempotent, so repeated binds
        // of a recycled holder are harmless.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPrice.setText("￥" + data.getOriginalPrice());

        // The tag carries this row's data to the click handler and must be reset on each bind,
        // because the holder is reused across rows.
        holder.gotoBuy.setTag(data);

        //0为售罄
        if (data.getPromotionAvailableStock() > 0) {
            // With stock left, both promotion dates must be present or the button is hidden.
            // Before the start time the button reads "opening soon". At or after the end time it
            // is hidden. Between the two it reads "buy now".
            if (!TextUtils.isEmpty(data.getPromotionEffectFromDate()) && !TextUtils.isEmpty(data.getPromotionEffectToDate())) {
                long promotionsTime = DateUtil.parseTime(data.getPromotionEffectFromDate()).getTime();
                long promotionetTime = DateUtil.parseTime(data.getPromotionEffectToDate()).getTime();
                //当服务器时间小于商品促销开始时间
                if (SPUtils.getServerTimestamp(mContext) < promotionsTime) {
                    holder.gotoBuy.setVisibility(View.VISIBLE);
                    holder.gotoBuy.setText("即将开启");
                    holder.gotoBuy.setBackgroundResource(R.drawable.activity_list_start_btn_bg);
                }else if (SPUtils.getServerTimestamp(mContext) >= promotionetTime){
                    holder.gotoBuy.setVisibility(View.GONE);
                }else {
                    holder.gotoBuy.setVisibility(View.VISIBLE);
                    holder.gotoBuy.setText("马上抢购");
                    holder.gotoBuy.setBackgroundResource(R.drawable.activity_list_buy_btn_bg);
                }
            }else {
                holder.gotoBuy.setVisibility(View.GONE);
            }
        }else {
            // Zero or negative stock shows the "event ended" label, even while the promotion
            // window is still open.
            holder.gotoBuy.setVisibility(View.VISIBLE);
            holder.gotoBuy.setText("活动结束");
            holder.gotoBuy.setBackgroundResource(R.drawable.activity_list_sold_out_btn_bg);
        }


    }

    /**
     * The holder is non-static so its click handler can use the adapter's mContext.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.topLayout)
        View topLayout;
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
        @BindView(R.id.gotoBuy)
        TextView gotoBuy;
        @BindView(R.id.originalPrice)
        TextView originalPrice;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.gotoBuy)
        public void gotoBuy(View view) {
            // The tag set in onBindData is read back here. A missing tag shows a "data error"
            // toast instead of navigating.
            ProductInfo info = (ProductInfo) view.getTag();
            if (info != null) {
                Intent it = new Intent(mContext, ProductDetailActivity.class);
                // The detail screen receives the product under the "data" extra key.
                it.putExtra("data", info);
                mContext.startActivity(it);
            } else {
                ToastUtil.showToast("数据异常");
            }
        }
    }

    /**
     * A null keyword is treated like an empty one, because TextUtils.isEmpty accepts null.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
