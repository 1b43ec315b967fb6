/*
 * Renders one promotion block of a product detail page from a single ProductDetailResponse, as a
 * one-item adapter whose layout helper is supplied by the caller. A full bind fills titles, stock,
 * prices and start time, picks price labels and the gift panel by promotion type, and then sets
 * the not-started or started view by comparing the stored server timestamp with the promotion's
 * start and end. A bind with payloads skips all of that and only redraws the countdown from the
 * last payload value. The holder's check button posts a ShowBuyPresentEvent on the default
 * EventBus for whatever subscriber is registered.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.calridex.yigong.middleware.entity.product.FullGiftRuleInfo;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.event.ShowBuyPresentEvent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailLayoutActivityAdapter extends DelegateAdapter.Adapter<ProductDetailLayoutActivityAdapter.ProductViewHold> {

    /**
     * Used only to inflate the item layout and to read the server timestamp through SPUtils.
     */
    private Context context;
    private LayoutHelper helper;
    /**
     * Read on every full bind and never replaced in the code shown, so data changes need a new
     * adapter or a full rebind that reads the same object.
     */
    private ProductDetailResponse detailResponse;

    public ProductDetailLayoutActivityAdapter(Context context, LayoutHelper helper, ProductDetailResponse detailResponse) {
        this.context = context;
        this.helper = helper;
        this.detailResponse = detailResponse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor, which decides where vlayout places this
        // block.
        return this.helper;
    }

    @NonNull
    @Override
    public ProductViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View vi = LayoutInflater.from(this.context).inflate(R.layout.product_detail_item_activity_layout, parent, false);
        return new ProductViewHold(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHold holder, int position, @NonNull List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // Only the last payload counts, and it must print as a whole number, because
            // Long.parseLong throws on anything else. The value goes through the same countdown
            // logic as getRemainingTime below, so only the day and time fields change.
            long l = Long.parseLong(String.valueOf(payloads.get(payloads.size() - 1)));
            if (l > 0) {
                // The value is divided by 1000 and truncated to int, so 90061500 becomes 90061. A
                // list of four entries is read as day, hour, minute and second; a list of three is
                // read as hour, minute and second with the day hidden; anything shorter shows
                // 00:00:00.
                List<String> list = DateUtil.getDateList((int) (l / 1000));
                if (list.size() >= 3) {
                    if (list.size() > 3) {
                        holder.activityDay2.setVisibility(View.VISIBLE);
                        holder.activityDay2.setText(list.get(0));
                        holder.activityTime2Hour.setText(list.get(1));
                        holder.activityTime2Minute.setText(list.get(2));
                        holder.activityTime2Second.setText(list.get(3));
                    } else {
                        holder.activityDay2.setVisibility(View.GONE);
                        holder.activityTime2Hour.setText(list.get(0));
                        holder.activityTime2Minute.setText(list.get(1));
                        holder.activityTime2Second.setText(list.get(2));
                    }
                } else {
                    holder.activityDay2.setVisibility(View.GONE);
                    holder.activityTime2Hour.setText("00");
                    holder.activityTime2Minute.setText("00");
                    holder.activityTime2Second.setText("00");
                }
            } else {
                holder.activityDay2.setVisibility(View.GONE);
                holder.activityTime2Hour.setText("00");
                holder.activityTime2Minute.setText("00");
                holder.activityTime2Second.setText("00");
            }
        } else {
            // With no payloads, the parent implementation performs a full bind through the
            // two-argument overload below.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHold holder, int position) {
        // Strike-through is added to the paint's flags, so priceTitle2, the original-price line,
        // is always drawn crossed out.
        holder.priceTitle2.getPaint().setFlags(holder.priceTitle2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A promotion is shown only when promotionId is non-empty. Otherwise the final else branch
        // hides all three promotion layouts and leaves the other fields as they were.
        if (this.detailResponse != null && !TextUtils.isEmpty(this.detailResponse.getPromotionId())) {
            holder.activityTitle1.setText(this.detailResponse.getPromotionName() == null ? "" : this.detailResponse.getPromotionName());
            holder.activityTitle2.setText(this.detailResponse.getPromotionName() == null ? "" : this.detailResponse.getPromotionName());
            holder.activityType1.setText(this.detailResponse.getPromotionBadge() == null ? "" : this.detailResponse.getPromotionBadge());
            // For example, a stock of 50 with the unit 箱 reads 数量50箱, and a null unit leaves the
            // number bare.
            holder.activityNum1.setText("数量" + this.detailResponse.getPromotionStock() + (this.detailResponse.getUnit() == null ? "" : this.detailResponse.getUnit()));
            // For example, 12 available out of 50 reads 剩余12/50件.
            holder.activityNum2.setText("剩余" + this.detailResponse.getPromotionAvailableStock() + "/" + this.detailResponse.getPromotionStock() + "件");

            holder.price1.setText(DisplayUtil.changTVsize(this.detailResponse.getPromotionPrice()));
            holder.price2.setText(DisplayUtil.changTVsize(this.detailResponse.getPromotionPrice()));

            // Without a start date, fixed zero placeholders are shown in place of the formatted
            // month-day and hour-minute.
            if (!TextUtils.isEmpty(this.detailResponse.getPromotionEffectFromDate())) {
                holder.activityDay1.setText(DateUtil.formatDate(this.detailResponse.getPromotionEffectFromDate(), DateUtil.FormatType.MM_dd));
                holder.activityTime1.setText(DateUtil.formatDate(this.detailResponse.getPromotionEffectFromDate(), DateUtil.FormatType.HHmm) + "开抢");
            } else {
                holder.activityDay1.setText("00月00日");
                holder.activityTime1.setText("00:00开抢");
            }
            if (this.detailResponse.getRemainingTime() > 0) {
                List<String> list = DateUtil.getDateList((int) (this.detailResponse.getRemainingTime() / 1000));
                if (list.size() >= 3) {
                    if (list.size() > 3) {
                        holder.activityDay2.setVisibility(View.VISIBLE);
                        holder.activityDay2.setText(list.get(0));
                        holder.activityTime2Hour.setText(list.get(1));
                        holder.activityTime2Minute.setText(list.get(2));
                        holder.activityTime2Second.setText(list.get(3));
                    } else {
                        holder.activityDay2.setVisibility(View.GONE);
                        holder.activityTime2Hour.setText(list.get(0));
                        holder.activityTime2Minute.setText(list.get(1));
                        holder.activityTime2Second.setText(list.get(2));
                    }
                } else {
                    holder.activityDay2.setVisibility(View.GONE);
                    holder.activityTime2Hour.setText("00");
                    holder.activityTime2Minute.setText("00");
                    holder.activityTime2Second.setText("00");
                }
            } else {
                holder.activityDay2.setVisibility(View.GONE);
                holder.activityTime2Hour.setText("00");
                holder.activityTime2Minute.setText("00");
                holder.activityTime2Second.setText("00");
            }

            // Zero or negative available stock swaps the normal price area for the sold-out label.
            if (this.detailResponse.getPromotionAvailableStock() > 0) {
                holder.soldOut.setVisibility(View.GONE);
                holder.normalLayout.setVisibility(View.VISIBLE);
            } else {
                holder.soldOut.setVisibility(View.VISIBLE);
                holder.normalLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(this.detailResponse.getPromotionType())) {
                // The type is upper-cased in a fixed locale and compared with the ActivityType
                // constant names. Any other value takes the default branch.
                switch (this.detailResponse.getPromotionType().toUpperCase(Locale.ROOT)) {
                    case "DISCOUNT"://打折
                        holder.priceTitle1.setText("价格");
                        holder.fullPresentLayout.setVisibility(View.GONE);
                        // An original price of zero or less leaves the crossed-out line empty.
                        if (this.detailResponse.getOriginalPrice() > 0) {
                            holder.priceTitle2.setText("原价￥" + this.detailResponse.getOriginalPrice());
                        } else {
                            holder.priceTitle2.setText("");
                        }
                        break;
                    case "FULLGIFT":
                        holder.priceTitle1.setText("价格");
                        holder.fullPresentLayout.setVisibility(View.VISIBLE);
                        holder.priceTitle2.setText("");
                        List<FullGiftRuleInfo> list = this.detailResponse.getFullGiftRules();
                        // Only the first two rules are shown. The first rule fills presentContent2
                        // and supplies the gift name, the second fills presentContent1, and any
                        // later rules are ignored. A rule with minBuyQty 10 and qty 1 reads 满10赠1.
                        if (list != null && list.size() > 0) {
                            String giftContent = list.get(0).getGoodsName();
                            holder.presentContent2.setText("满" + list.get(0).getMinBuyQty() + "赠" + list.get(0).getQty());
                            if (this.detailResponse.getFullGiftRules().size() >= 2) {
                                holder.presentContent1.setVisibility(View.VISIBLE);
                                holder.presentContent1.setText("满" + list.get(1).getMinBuyQty() + "赠" + list.get(1).getQty());
                            } else {
                                holder.presentContent1.setVisibility(View.GONE);
                            }
                            // An empty gift name, or no rules at all, shows the fixed 赠品异常 text in
                            // place of a name.
                            if (!TextUtils.isEmpty(giftContent)) {
                                holder.presentName.setText(giftContent);
                            } else {
                                holder.presentName.setText("赠品异常");
                            }
                        } else {
                            holder.presentName.setText("赠品异常");
                        }//满赠

                        break;
                    case "SPECIALOFFER"://特价
                        // The badge is prefixed to the price label, so a badge of 限时 gives 限时价格,
                        // and a null badge gives plain 价格.
                        holder.priceTitle1.setText((this.detailResponse.getPromotionBadge() == null ? "" : this.detailResponse.getPromotionBadge()) + "价格");
                        holder.fullPresentLayout.setVisibility(View.GONE);
                        if (this.detailResponse.getOriginalPrice() > 0) {
                            holder.priceTitle2.setText("原价￥" + this.detailResponse.getOriginalPrice());
                        } else {
                            holder.priceTitle2.setText("");
                        }
                        break;
                    default:
                        holder.fullPresentLayout.setVisibility(View.GONE);
                        holder.priceTitle1.setText("价格");
                        holder.priceTitle2.setText("");
                        break;
                }
            } else {
                holder.fullPresentLayout.setVisibility(View.GONE);
                holder.activityType1.setText("未知");
                holder.priceTitle2.setText("");
            }

            // This block runs after the type switch, so when either date is missing it hides
            // fullPresentLayout even for a full-gift promotion.
            if (!TextUtils.isEmpty(this.detailResponse.getPromotionEffectFromDate()) && !TextUtils.isEmpty(this.detailResponse.getPromotionEffectToDate())) {
                long begin = DateUtil.parseTime(this.detailResponse.getPromotionEffectFromDate()).getTime();
                long end = DateUtil.parseTime(this.detailResponse.getPromotionEffectToDate()).getTime();
                // The timestamp comes from SPUtils and is read separately for each comparison. A
                // value equal to begin counts as started, and a value equal to end counts as
                // ended.
                if (SPUtils.getServerTimestamp(context) < begin) {//未开始
                    holder.notStartedLayout.setVisibility(View.VISIBLE);
                    holder.startLayout.setVisibility(View.GONE);
                    // Only the not-started phase uses the green background. The ended and running
                    // phases show the same layouts and the red background.
                    holder.fullPresentLayout.setBackgroundResource(R.mipmap.details_bg_green_dw);
                } else if (SPUtils.getServerTimestamp(context) >= end) {//已结束
                    holder.notStartedLayout.setVisibility(View.GONE);
                    holder.startLayout.setVisibility(View.VISIBLE);
                    holder.fullPresentLayout.setBackgroundResource(R.mipmap.details_bg_red_dw);
                } else {//进行中
                    holder.notStartedLayout.setVisibility(View.GONE);
                    holder.startLayout.setVisibility(View.VISIBLE);
                    holder.fullPresentLayout.setBackgroundResource(R.mipmap.details_bg_red_dw);
                }
            } else {
                holder.notStartedLayout.setVisibility(View.GONE);
                holder.startLayout.setVisibility(View.GONE);
                holder.fullPresentLayout.setVisibility(View.GONE);
            }

        } else {
            holder.notStartedLayout.setVisibility(View.GONE);
            holder.startLayout.setVisibility(View.GONE);
            holder.fullPresentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The block always holds one item, bound entirely from detailResponse.
        return 1;
    }

    /**
     * The views are assigned when ButterKnife.bind runs in the constructor, so fields are usable
     * only after construction and until the binding is unbound.
     */
    class ProductViewHold extends RecyclerView.ViewHolder {
        @BindView(R2.id.notStartedLayout)
        ConstraintLayout notStartedLayout;
        @BindView(R2.id.startLayout)
        ConstraintLayout startLayout;
        @BindView(R2.id.fullPresentLayout)
        ConstraintLayout fullPresentLayout;
        @BindView(R2.id.activityTitle1)
        TextView activityTitle1;
        @BindView(R2.id.priceTitle1)
        TextView priceTitle1;
        @BindView(R2.id.priceUnit1)
        TextView priceUnit1;
        @BindView(R2.id.price1)
        TextView price1;
        @BindView(R2.id.activityNum1)
        TextView activityNum1;
        @BindView(R2.id.activityType1)
        TextView activityType1;
        @BindView(R2.id.activityDay1)
        TextView activityDay1;
        @BindView(R2.id.activityTime1)
        TextView activityTime1;
        @BindView(R2.id.activityTitle2)
        TextView activityTitle2;
        @BindView(R2.id.priceTitle2)
        TextView priceTitle2;
        @BindView(R2.id.priceUnit2)
        TextView priceUnit2;
        @BindView(R2.id.price2)
        TextView price2;
        @BindView(R2.id.activityNum2)
        TextView activityNum2;
        @BindView(R2.id.activityType2)
        TextView activityType2;
        @BindView(R2.id.activityDay2)
        TextView activityDay2;
        @BindView(R2.id.activityTime2Hour)
        TextView activityTime2Hour;
        @BindView(R2.id.activityTime2Minute)
        TextView activityTime2Minute;
        @BindView(R2.id.activityTime2Second)
        TextView activityTime2Second;
        @BindView(R2.id.presentName)
        TextView presentName;
        @BindView(R2.id.presentContent2)
        TextView presentContent2;
        @BindView(R2.id.presentContent1)
        TextView presentContent1;
        @BindView(R2.id.normalLayout)
        ConstraintLayout normalLayout;
        @BindView(R2.id.soldOut)
        TextView soldOut;

        public ProductViewHold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.btnCheck)
        public void btnCheck(View view) {
            // Posts a new, empty event and does nothing else, so the response to the click is up
            // to whatever subscriber is registered on the default bus.
            EventBus.getDefault().post(new ShowBuyPresentEvent());
        }
    }
}
