/*
 * Shows a shopping cart in a RecyclerView as a header row followed by an error row, an empty-cart
 * row, or one row per CartInfo. getItemViewType and getItemCount read state and dataList to choose
 * the rows; onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Row
 * clicks change CartInfo objects or the shared response in place, post EventBus events tagged with
 * mainFlag, and call notifyDataSetChanged to rebind every row. No item rows appear until refresh
 * or setState sets a nonzero state, because state starts at 0.
 */
package com.calridex.yigong.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.event.CartActivityCloseEvent;
import com.calridex.yigong.cart.event.CartEvent;
import com.calridex.yigong.cart.event.ChangeNumEvent;
import com.calridex.yigong.cart.event.DeleteEvent;
import com.calridex.yigong.cart.event.DeleteImmeEvent;
import com.calridex.yigong.cart.event.EditNumEvent;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.event.CartRefreshEvent;
import com.calridex.yigong.middleware.type.ActivityType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A value of 0 selects the error row. refresh sets it to 1, and any nonzero value shows the
     * data rows or the empty-cart row.
     */
    private int state;
    /**
     * Shared with the host and read on each header bind and checkbox click, so it must be non-null
     * by then; its deleteFlag switches the manage mode.
     */
    private CartListResponse response;
    /**
     * When true, the header's back button is hidden. The flag is carried in the change, refresh,
     * edit and delete events this adapter posts.
     */
    private boolean mainFlag = true;
    /**
     * Item rows map adapter position p to dataList index p - 1, because position 0 is always the
     * header.
     */
    private List<CartInfo> dataList = new ArrayList<>();


    /**
     * Leaves mainFlag true, so the back button stays hidden.
     */
    public CartListAdapter(Context context, CartListResponse response) {
        this.context = context;
        this.response = response;
    }

    public CartListAdapter(Context context, CartListResponse response, boolean mainFlag) {
        this.context = context;
        this.response = response;
        this.mainFlag = mainFlag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types follow getItemViewType: 0 is the error row, 1 the header, and 3 the empty cart;
        // any other type, in practice 2, gets the item layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.cart_fra_error_layout, parent, false);
            return new ErrorViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.cart_fra_top_layout, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.cart_fra_no_data_layout, parent, false);
            return new NodataViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.cart_fra_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The error and empty rows need no data, so their branches are empty and their holders
        // wire their own clicks.
        if (getItemViewType(position) == 0) {

        } else if (getItemViewType(position) == 1) {

            TopViewHolder viewHolder = (TopViewHolder) holder;
            if (mainFlag) {
                viewHolder.gotoBack.setVisibility(View.GONE);
            } else {
                viewHolder.gotoBack.setVisibility(View.VISIBLE);
            }

            // The label follows the mode: 完成 while deleteFlag is set and 管理 otherwise; btnManage
            // toggles it.
            if (response.isDeleteFlag()) {
                viewHolder.btnManage.setText("完成");
            } else {
                viewHolder.btnManage.setText("管理");
            }

            // Counts CartInfo entries, not quantities: two lines with qty 3 each show 2.
            viewHolder.cartCount.setText("共" + (dataList == null ? 0 : dataList.size()) + "件商品");

        } else if (getItemViewType(position) == 3) {

        } else {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The header occupies position 0, so position 3 reads dataList index 2.
            int i = position - 1;
            CartInfo item = dataList.get(i);
            viewHolder.price.setText(DisplayUtil.changTVsize(item.getGoodsPrice()));
            viewHolder.productName.setText(item.getGoodsName() == null ? "" : item.getGoodsName());
            PicUtil.showProductPic(item.getGoodsGridImageUrl(), viewHolder.pic);
            // Each null or empty attribute shows a dash after its label, so the label is never
            // left blank.
            if (TextUtils.isEmpty(item.getGoodsSplicedAlias())) {
                viewHolder.alias.setText("别名：-");
            } else {
                viewHolder.alias.setText("别名：" + item.getGoodsSplicedAlias());
            }

            if (TextUtils.isEmpty(item.getGoodsSpec())) {
                viewHolder.productSpeci.setText("规格：-");
            } else {
                viewHolder.productSpeci.setText("规格：" + item.getGoodsSpec());
            }

            if (TextUtils.isEmpty(item.getGoodsApplyToModels())) {
                viewHolder.apply.setText("适用：-");
            } else {
                viewHolder.apply.setText("适用：" + item.getGoodsApplyToModels());
            }

            if (TextUtils.isEmpty(item.getGoodsBrand())) {
                viewHolder.productBrand.setText("品牌：-");
            } else {
                viewHolder.productBrand.setText("品牌：" + item.getGoodsBrand());
            }

            //原价判断
            viewHolder.originalPrice.setVisibility(View.GONE);
            // The original price shows only when it is above 0 and the item has either no
            // promotion or a DISCOUNT or SPECIALOFFER one; a badge of another type with an
            // original price of 50 keeps it hidden. A non-empty promotion type also shows the
            // badge text; otherwise the tag is hidden.
            if (!TextUtils.isEmpty(item.getPromotionType())) {
                viewHolder.activityTag.setVisibility(View.VISIBLE);
                viewHolder.activityTag.setText(item.getPromotionBadge());
                if (item.getPromotionType().equals(ActivityType.DISCOUNT.getTypeName())
                        || item.getPromotionType().equals(ActivityType.SPECIALOFFER.getTypeName())) {

                    if (item.getGoodsOriginalPrice() > 0) {
                        viewHolder.originalPrice.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.originalPrice.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                }
            } else {
                viewHolder.activityTag.setVisibility(View.GONE);
                if (item.getGoodsOriginalPrice() > 0) {
                    viewHolder.originalPrice.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                }
            }
            // The text is set even when hidden. OR-ing in the strike-through flag keeps the
            // paint's other flags and has no further effect on a recycled view that already has
            // it.
            viewHolder.originalPrice.setText("￥" + item.getGoodsOriginalPrice());
            viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Minus is disabled at qty 1 or below, and plus at stock or above. With qty 1 and
            // stock 5 only plus works; with qty 5 and stock 5 only minus works.
            if (item.getQty() <= 1) {
                viewHolder.btnMinus.setEnabled(false);
            } else {
                viewHolder.btnMinus.setEnabled(true);
            }

            if (item.getQty() >= item.getStock()) {
                viewHolder.btnAdd.setEnabled(false);
            } else {
                viewHolder.btnAdd.setEnabled(true);
            }

            // A TextView serves as the checkbox, and its selected state mirrors checkFlag.
            viewHolder.checkBox.setSelected(item.isCheckFlag());

            // Listeners are set again on every bind, so a recycled holder acts on the CartInfo
            // captured here, not a previous one.
            viewHolder.btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local quantity changes first; the host then gets a delta of -1 keyed by
                    // goods type and branch id, and notifyDataSetChanged rebinds all rows,
                    // including the header.
                    item.setQty(item.getQty() - 1);
                    if (item.getQty() <= 1) {
                        viewHolder.btnMinus.setEnabled(false);
                    } else {
                        viewHolder.btnMinus.setEnabled(true);
                    }

                    if (item.getQty() >= item.getStock()) {
                        viewHolder.btnAdd.setEnabled(false);
                    } else {
                        viewHolder.btnAdd.setEnabled(true);
                    }

                    EventBus.getDefault().post(new ChangeNumEvent(item.getGoodsType(), item.getGoodsBranchId(), -1, mainFlag));
                    notifyDataSetChanged();
                }
            });

            viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same steps as minus, with a delta of +1. Once qty reaches stock the button
                    // is disabled, and a disabled view delivers no clicks.
                    item.setQty(item.getQty() + 1);
                    if (item.getQty() <= 1) {
                        viewHolder.btnMinus.setEnabled(false);
                    } else {
                        viewHolder.btnMinus.setEnabled(true);
                    }

                    if (item.getQty() >= item.getStock()) {
                        viewHolder.btnAdd.setEnabled(false);
                    } else {
                        viewHolder.btnAdd.setEnabled(true);
                    }

                    EventBus.getDefault().post(new ChangeNumEvent(item.getGoodsType(), item.getGoodsBranchId(), 1, mainFlag));
                    notifyDataSetChanged();
                }
            });

            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles selection in place; the refresh event carries mainFlag and the
                    // current deleteFlag.
                    item.setCheckFlag(!item.isCheckFlag());
                    EventBus.getDefault().post(new CartRefreshEvent(mainFlag, response.isDeleteFlag()));
                    notifyDataSetChanged();
                }
            });

            // Remaining stock shows only when the cart holds more than is available: qty 7 with
            // stock 5 shows 剩余5件, while qty equal to stock hides it.
            if (item.getQty() > item.getStock()) {
                viewHolder.stockInfo.setVisibility(View.VISIBLE);
                viewHolder.stockInfo.setText("剩余" + item.getStock() + "件");
            } else {
                viewHolder.stockInfo.setVisibility(View.GONE);
            }

            viewHolder.num.setText(String.valueOf(item.getQty()));
            // num carries the list index i, which ItemViewHolder.num reads back. btnDelete carries
            // the adapter position instead.
            viewHolder.num.setTag(i);
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type, id and branch id go into the ProductInfo passed to the detail
                    // route under the key data.
                    ProductInfo info = new ProductInfo();
                    info.setType(item.getGoodsType());
                    info.setId(item.getGoodsId());
                    info.setBranchId(item.getGoodsBranchId());

                    ARouter.getInstance()
                            .build("/product/detail/activity")
                            .withSerializable("data", info)
                            .navigation();
                }
            });


            //长按触发删除事件
            viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sends the list index. Returning true reports the long press as
                    // consumed.
                    EventBus.getDefault().post(new DeleteEvent(position - 1, mainFlag));
                    return true;
                }
            });

            // btnDelete turns this position, e.g. 3, back into index 2 before posting.
            viewHolder.btnDelete.setTag(position);

            // Price and its unit disappear together when the price is 0 or less.
            if (item.getGoodsPrice() > 0) {
                viewHolder.price.setVisibility(View.VISIBLE);
                viewHolder.unit.setVisibility(View.VISIBLE);
            } else {
                viewHolder.price.setVisibility(View.GONE);
                viewHolder.unit.setVisibility(View.GONE);
            }

            // An unavailable item loses the quantity controls and the checkbox, so it cannot be
            // selected or changed from this row; the disabled layout and flag show instead.
            if (item.isAvailable()) {//是否可购买
                viewHolder.numLayout.setVisibility(View.VISIBLE);
                viewHolder.disabledLayout.setVisibility(View.GONE);
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.disabledFlag.setVisibility(View.GONE);
            } else {
                viewHolder.numLayout.setVisibility(View.GONE);
                viewHolder.disabledLayout.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.disabledFlag.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public int getItemViewType(int position) {

        // The header comes first, then the error row while state is 0, then the empty row if there
        // is no data; otherwise the row is an item. All positions past 0 share one type.
        if (position == 0) {
            return 1;
        }

        if (state == 0) {
            return 0;
        }

        if (dataList == null || dataList.size() == 0) {
            return 3;
        }

        return 2;
    }

    @Override
    public int getItemCount() {
        // The error and empty states each show the header plus one row, so 2. Otherwise the count
        // is the header plus the items, so 3 items give 4.
        if (state == 0) {
            return 2;
        }
        if (dataList == null || dataList.size() == 0) {
            return 2;
        }

        return dataList.size() + 1;
    }

    /**
     * The host's current response, whose deleteFlag the header and the posted events follow.
     */
    public void setResponse(CartListResponse response) {
        this.response = response;
    }

    /**
     * Appends without changing state, so items stay hidden while state is 0. A null or empty list
     * changes nothing and skips the rebind.
     */
    public void addAll(List<CartInfo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the data and sets state to 1. A null or empty list leaves dataList empty and yields
     * the empty-cart row.
     */
    public void refresh(List<CartInfo> list) {
        state = 1;
        dataList.clear();
        if (list == null || list.size() <= 0) {
            ;
        } else {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The header holder. Its views are bound at construction, and its clicks change the shared
     * response or post a close event.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.cartCount)
        TextView cartCount;
        @BindView(R2.id.btnManage)
        TextView btnManage;
        @BindView(R2.id.gotoBack)
        ImageView gotoBack;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Switches between normal and delete mode on the shared response, posts the new mode, and
         * rebinds so the header label and the rows update.
         */
        @OnClick(R2.id.btnManage)
        public void btnManage(View view) {
            response.setDeleteFlag(!response.isDeleteFlag());
            EventBus.getDefault().post(new CartRefreshEvent(mainFlag, response.isDeleteFlag()));
            notifyDataSetChanged();
        }

        /**
         * Posts a close request; this button is visible only when mainFlag is false.
         */
        @OnClick(R2.id.gotoBack)
        public void gotoBack(View view) {
            EventBus.getDefault().post(new CartActivityCloseEvent());
        }

    }

    class ErrorViewHolder extends RecyclerView.ViewHolder {

        public ErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.errorData)
        public void errorData(View view) {
            EventBus.getDefault().post(new CartEvent());
        }
    }

    /**
     * Holds a cart item row's views; clicks on num and btnDelete post events carrying a list
     * index.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.contentLayout)
        ConstraintLayout contentLayout;
        @BindView(R2.id.checkBox)
        TextView checkBox;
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
        @BindView(R2.id.unit)
        TextView unit;
        @BindView(R2.id.btnMinus)
        ImageView btnMinus;
        @BindView(R2.id.btnAdd)
        ImageView btnAdd;
        @BindView(R2.id.num)
        TextView num;
        @BindView(R2.id.originalPrice)
        TextView originalPrice;
        @BindView(R2.id.disabledLayout)
        View disabledLayout;
        @BindView(R2.id.numLayout)
        ConstraintLayout numLayout;
        @BindView(R2.id.disabledFlag)
        ImageView disabledFlag;
        @BindView(R2.id.btnDelete)
        TextView btnDelete;
        @BindView(R2.id.stockInfo)
        TextView stockInfo;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the list index stored in the tag at bind time and posts it with mainFlag in an
         * EditNumEvent.
         */
        @OnClick(R2.id.num)
        public void num(View view) {
            int position = (int) view.getTag();
            EventBus.getDefault().post(new EditNumEvent(mainFlag, position));
        }

        /**
         * 点击删除触发
         *
         * @param view
         */
        @OnClick(R2.id.btnDelete)
        public void btnDelete(View view) {
            // The tag holds the adapter position, so subtracting 1 gives the dataList index: tag 1
            // posts index 0.
            int position = (int) view.getTag();
            EventBus.getDefault().post(new DeleteImmeEvent(mainFlag, position - 1));
        }
    }

    class NodataViewHolder extends RecyclerView.ViewHolder {

        public NodataViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R2.id.gotoProductList)
        public void gotoProductList(View view) {
            ARouter.getInstance().build("/product/activity").navigation();
        }
    }

    /**
     * Any nonzero state shows the data rows or the empty row, and 0 shows the error row; the whole
     * list is rebound.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * The position serves as the id, so an id follows the slot, not the CartInfo that sits in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
