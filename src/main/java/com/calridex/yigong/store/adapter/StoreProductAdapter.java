/*
 * Lists store products through BaseAdapter, which calls onBindLayout, onCreateHolder and
 * onBindData to build and fill each row. A row shows the product's name, picture, attributes and
 * stock. It also shows edit and operate buttons that depend on the product's state string, plus a
 * price list laid out two prices per line. onBindData stores the product in the tags of the three
 * clickable views. The holder's click handlers read it back and post an EditEvent, OperateEvent or
 * ShowDetailEvent on the default EventBus, together with the adapter's state.
 */
package com.calridex.yigong.store.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.NumberUtils;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.product.GoodsPrice;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.event.EditEvent;
import com.calridex.yigong.store.event.OperateEvent;
import com.calridex.yigong.store.event.ShowDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class StoreProductAdapter extends BaseAdapter<ProductInfo, StoreProductAdapter.CustomViewHolder> {

    /**
     * Passed unchanged into every posted event. Nothing in this adapter branches on it.
     */
    private int state = 0;

    public StoreProductAdapter(Context context, int state) {
        super(context);
        this.state = state;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.store_product_fra_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, ProductInfo productInfo, int position) {
        // The name, alias and spec go through Html.fromHtml, so markup in them is rendered. The
        // models and brand lines are set as plain text.
        holder.productName.setText(Html.fromHtml(productInfo.getName() == null ? "" : productInfo.getName()));
        PicUtil.showProductPic(productInfo.getGridImageUrl(), holder.pic);
        if (TextUtils.isEmpty(productInfo.getSplicedAlias())) {
            holder.alias.setText("别名：-");
        } else {
            holder.alias.setText(Html.fromHtml("别名：" + productInfo.getSplicedAlias()));
        }
        if (TextUtils.isEmpty(productInfo.getSpec())) {
            holder.productSpeci.setText("规格：-");
        } else {
            holder.productSpeci.setText(Html.fromHtml("规格：" + productInfo.getSpec()));
        }
        if (TextUtils.isEmpty(productInfo.getApplyToModels())) {
            holder.apply.setText("适用：-");
        } else {
            holder.apply.setText("适用：" + productInfo.getApplyToModels());
        }
        if (TextUtils.isEmpty(productInfo.getBrand())) {
            holder.productBrand.setText("品牌：-");
        } else {
            holder.productBrand.setText("品牌：" + productInfo.getBrand());
        }

        // "On" hides edit and labels the operate button 下架. "Waiting", "Off", any other value, or
        // an empty state all show both buttons labelled 上架. Every branch sets both visibilities
        // because the holders are recycled.
        if (!TextUtils.isEmpty(productInfo.getState())) {
            switch (productInfo.getState()) {
                case "Waiting":
                case "Off":
                    holder.btnEdit.setVisibility(View.VISIBLE);
                    holder.btnOperate.setVisibility(View.VISIBLE);
                    holder.btnOperate.setText("上架");
                    break;
                case "On":
                    holder.btnEdit.setVisibility(View.GONE);
                    holder.btnOperate.setVisibility(View.VISIBLE);
                    holder.btnOperate.setText("下架");
                    break;
                default:
                    holder.btnEdit.setVisibility(View.VISIBLE);
                    holder.btnOperate.setVisibility(View.VISIBLE);
                    holder.btnOperate.setText("上架");
                    break;
            }
        } else {
            holder.btnEdit.setVisibility(View.VISIBLE);
            holder.btnOperate.setVisibility(View.VISIBLE);
            holder.btnOperate.setText("上架");
        }

        // For example, a stock of 12 shows as "库存12件".
        holder.inventory.setText("库存" + productInfo.getStock() + "件");


        // Prices are paired per line. An even index starts a line and is padded with spaces, and
        // an odd index adds "/" and the second price. For example, prices A, B, C give "A  " then
        // "/ B\n" then "C  ", and i ends at 3.
        if (productInfo.getSalePrices() != null && productInfo.getSalePrices().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            int i = 0;
            for (GoodsPrice goodsPrice : productInfo.getSalePrices()) {
                if (i % 2 == 0) {
                    //偶数
                    buffer.append(goodsPrice.getCustomerLevelName() + "￥" + NumberUtils.getDoubleString(goodsPrice.getPrice()) + "            ");
                } else {
                    //奇数
                    buffer.append("/            " + goodsPrice.getCustomerLevelName() + "￥" + NumberUtils.getDoubleString(goodsPrice.getPrice()));
                    // A newline is added only when more prices follow, so the text never ends with
                    // an empty line. With exactly two prices, index 1 is the last and gets no
                    // newline.
                    if (i != productInfo.getSalePrices().size() - 1) {
                        buffer.append("\n");
                    }
                }
                i++;
            }
            // i now equals the number of prices. An odd count leaves one price on the last line,
            // which gets extra trailing padding.
            if (i % 2 != 0) {
                buffer.append("                                      ");
            }
            holder.priceDesc.setText(buffer.toString());
            holder.priceDesc.setVisibility(View.VISIBLE);
        } else {
            holder.priceDesc.setVisibility(View.GONE);
        }

        // The tags are set on every bind so a recycled row's buttons act on the product it
        // currently shows.
        holder.btnEdit.setTag(productInfo);
        holder.btnOperate.setTag(productInfo);
        holder.infoLayout.setTag(productInfo);

        // The divider line is visible only under the last item of the adapter's data list.
        if (position == getDataList().size() - 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

    }


    /**
     * Non-static, so the click handlers can read the adapter's state field.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.infoLayout)
        ConstraintLayout infoLayout;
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
        @BindView(R2.id.priceDesc)
        TextView priceDesc;
        @BindView(R2.id.inventory)
        TextView inventory;
        @BindView(R2.id.btnEdit)
        TextView btnEdit;
        @BindView(R2.id.btnOperate)
        TextView btnOperate;
        @BindView(R2.id.line)
        View line;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.btnEdit)
        public void btnEdit(View view) {
            // A null tag means the view has not been bound to a product, and no event is posted.
            ProductInfo productInfo = (ProductInfo) view.getTag();
            if (productInfo != null) {
                EventBus.getDefault().post(new EditEvent(productInfo, state));
            }
        }

        @OnClick(R2.id.btnOperate)
        public void btnOperate(View view) {
            // Same pattern as btnEdit, but posts an OperateEvent carrying the product and the
            // adapter's state.
            ProductInfo productInfo = (ProductInfo) view.getTag();
            if (productInfo != null) {
                EventBus.getDefault().post(new OperateEvent(productInfo, state));
            }
        }

        @OnClick(R2.id.infoLayout)
        public void infoLayout(View view) {
            // A click on the info area posts a ShowDetailEvent for the tagged product.
            ProductInfo productInfo = (ProductInfo) view.getTag();
            if (productInfo != null) {
                EventBus.getDefault().post(new ShowDetailEvent(productInfo, state));
            }
        }
    }
}
