/*
 * A two-type RecyclerView over one CartSettleResponse. Position 0 is always the address row, and a
 * position n of 1 or more maps to getItems().get(n - 1). setCartSettleResponse replaces the
 * response wholesale and rebinds every row. A null response shows no rows at all, while a response
 * with no items still shows the address row. The address row opens the address screen in select
 * mode through ARouter; product rows show picture, name, spec, brand, price, quantity and an
 * optional promotion badge.
 */
package com.calridex.yigong.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.cart.R;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.me.AddressInfo;

/**
 * The confirm-order list: position 0 is the delivery address (tap it to choose another one from
 * the address list in select mode), then one row per settled product line.
 */
public class OrderConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types also encode the position rule in getItemViewType: only position 0 is an
     * address row.
     */
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_PRODUCT = 1;

    private Context context;
    /**
     * The whole settle result; the address row and the product rows both read from it, so it must
     * be non-null whenever getItemCount reports rows.
     */
    private CartSettleResponse response;

    public OrderConfirmAdapter(Context context, CartSettleResponse response) {
        this.context = context;
        this.response = response;
    }

    public void setCartSettleResponse(CartSettleResponse response) {
        this.response = response;
        // Every row is rebound because the address and any of the product rows may change at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ADDRESS : TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        if (response == null) {
            return 0;
        }
        // One extra row for the address; for example 3 items give a count of 4, and a null item
        // list gives 1.
        return 1 + (response.getItems() == null ? 0 : response.getItems().size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ADDRESS) {
            return new AddressViewHolder(inflater.inflate(R.layout.cart_confirm_address_layout, parent, false));
        }
        return new ProductViewHolder(inflater.inflate(R.layout.cart_confirm_product_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, chooses the branch; the two agree because
        // getItemViewType ties type to position.
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder h = (AddressViewHolder) holder;
            AddressInfo address = response.getDeliveryAddress();
            // An address without an id counts as no address, so the row prompts for one and clears
            // the phone and detail text a recycled holder may still show.
            if (address == null || TextUtils.isEmpty(address.getId())) {
                h.addressName.setText("请选择收货地址");
                h.addressTel.setText("");
                h.addressDetail.setText("");
            } else {
                h.addressName.setText(address.getContact());
                h.addressTel.setText(address.getPhone());
                // The parts are concatenated without separators, and empty or null parts are
                // skipped.
                h.addressDetail.setText(join(address.getProvinceName(), address.getCityName(),
                        address.getCountyName(), address.getStreetName(), address.getLocation()));
            }
            // The listener is set on every bind, with or without an address, so the row always
            // opens the picker.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "select" value in the data extra asks the address screen for select
                    // mode; this adapter itself receives no result back.
                    ARouter.getInstance().build("/address/activity").withString("data", "select").navigation();
                }
            });
            return;
        }
        ProductViewHolder h = (ProductViewHolder) holder;
        // Shifts by one because position 0 is the address row; position 1 is the first item.
        CartProductInfo item = response.getItems().get(position - 1);
        PicUtil.showProductPic(item.getGoodsGridImageUrl(), h.pic);
        h.productName.setText(item.getGoodsName() == null ? "" : item.getGoodsName());
        h.productSpeci.setText("规格：" + (TextUtils.isEmpty(item.getGoodsSpec()) ? "-" : item.getGoodsSpec()));
        h.productBrand.setText("品牌：" + (TextUtils.isEmpty(item.getGoodsBrand()) ? "-" : item.getGoodsBrand()));
        // A positive item price wins, otherwise the goods price is shown; for example price 0 and
        // goods price 12.5 pass 12.5 to DisplayUtil.changTVsize.
        h.price.setText(DisplayUtil.changTVsize(item.getPrice() > 0 ? item.getPrice() : item.getGoodsPrice()));
        // For example a quantity of 2 shows "x2".
        h.num.setText("x" + item.getQty());
        // Visibility is set in both branches so a recycled holder never keeps an old badge, and
        // GONE leaves no empty space.
        if (TextUtils.isEmpty(item.getPromotionBadge())) {
            h.activityTag.setVisibility(View.GONE);
        } else {
            h.activityTag.setVisibility(View.VISIBLE);
            h.activityTag.setText(item.getPromotionBadge());
        }
    }

    /**
     * Concatenates the non-empty parts in order with no separator; for example "A", null, "B"
     * gives "AB", and all-empty input gives "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView addressName;
        TextView addressTel;
        TextView addressDetail;

        AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            addressName = itemView.findViewById(R.id.addressName);
            addressTel = itemView.findViewById(R.id.addressTel);
            addressDetail = itemView.findViewById(R.id.addressDetail);
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView activityTag;
        TextView productName;
        TextView productSpeci;
        TextView productBrand;
        TextView price;
        TextView num;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            activityTag = itemView.findViewById(R.id.activityTag);
            productName = itemView.findViewById(R.id.productName);
            productSpeci = itemView.findViewById(R.id.productSpeci);
            productBrand = itemView.findViewById(R.id.productBrand);
            price = itemView.findViewById(R.id.price);
            num = itemView.findViewById(R.id.num);
        }
    }
}
