/*
 * Shows the store's products in one shelf state, chosen by the "type" argument: type 1 lists
 * "Unavailable" products and any other type lists "Available" ones. A single
 * StoreProductListRequest is built lazily and reused for every load, so a search keyword set on it
 * stays in effect for later refreshes. EventBus events from the rows drive the actions: shelving
 * or unshelving after confirmation, editing per-level prices in a bottom dialog, and opening the
 * detail screen, each ignored unless its type matches this fragment. operateSuccess posts a
 * delayed RefreshEvent that makes every subscribed product list reload.
 */
package com.calridex.yigong.store.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.dialog.CBDialogBuilder;
import com.google.gson.Gson;
import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.middleware.entity.product.GoodsPrice;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.request.store.ProductPrice;
import com.calridex.yigong.middleware.request.store.StoreGoodsUpdatePriceRequest;
import com.calridex.yigong.middleware.request.store.StoreProductListRequest;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.adapter.StoreProductAdapter;
import com.calridex.yigong.store.adapter.StoreProductPriceAdapter;
import com.calridex.yigong.store.event.EditEvent;
import com.calridex.yigong.store.event.OperateEvent;
import com.calridex.yigong.store.event.ProductSearchEvent;
import com.calridex.yigong.store.event.RefreshEvent;
import com.calridex.yigong.store.event.ShowDetailEvent;
import com.calridex.yigong.store.mvp.contract.StoreProductContract;
import com.calridex.yigong.store.mvp.model.StoreProductModel;
import com.calridex.yigong.store.mvp.presenter.StoreProductPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreProductFragment extends BaseRefreshFragment<StoreProductModel, StoreProductContract.View<ProductInfo>, StoreProductPresenter, ProductInfo> implements StoreProductContract.View<ProductInfo> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreProductAdapter adapter;

    private int type = 0;
    /**
     * Created on first use and then kept, so its group state and any search text carry over
     * between loads.
     */
    private StoreProductListRequest request;

    public static StoreProductFragment getInstance(int type) {
        StoreProductFragment fragment = new StoreProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_product_fra_layout;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built with the type field as it stands when this method runs.
        adapter = new StoreProductAdapter(mActivity, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        // Falls back to 1, the "Unavailable" list, when no "type" argument is present.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public void setData() {
        // The group state is set only when the request is first created, from type: 1 gives
        // "Unavailable" and anything else gives "Available".
        if (request == null) {
            request = new StoreProductListRequest();
            if (type == 1) {
                request.setGroupState("Unavailable");
            } else {
                request.setGroupState("Available");
            }
        }
        // Refreshes pass false as the second argument, whereas a search passes true.
        this.presenter.getProductList(request, false);
    }

    @Override
    public StoreProductPresenter initPresenter() {
        return new StoreProductPresenter(mActivity, type);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<ProductInfo> infos) {
        adapter.refresh(infos);
    }

    @Override
    public void loadMoreData(List<ProductInfo> infos) {
        adapter.addAll(infos);
    }

    @Override
    public void onRefreshEvent() {
        if (request == null) {
            request = new StoreProductListRequest();
            if (type == 1) {
                request.setGroupState("Unavailable");
            } else {
                request.setGroupState("Available");
            }
        }
        // Uses the same lazy creation as setData, so a pull to refresh reuses any search text
        // already set.
        this.presenter.getProductList(request, false);
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {

    }

    /**
     * 延迟发送刷新事件
     */
    @Override
    public void operateSuccess() {
        // Waits 1000 ms before posting, after which every subscribed StoreProductFragment, not
        // only this one, reloads through onEvent(RefreshEvent).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshEvent());
            }
        }, 1000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Reloads through onRefreshEvent, so the shared request is reused along with any search
        // text on it.
        onRefreshEvent();
    }

    /**
     * 产品搜索事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductSearchEvent event) {
        // Search events are not filtered by type, so each subscribed list applies the keyword to
        // its own request.
        if (event == null) {
            return;
        }
        if (request == null) {
            request = new StoreProductListRequest();
            if (type == 1) {
                request.setGroupState("Unavailable");
            } else {
                request.setGroupState("Available");
            }
        }
        // The keyword stays on the shared request, so later refreshes keep filtering by it until
        // another search replaces it.
        request.setSearchText(event.getKeyword());
        this.presenter.getProductList(request, true);
    }

    /**
     * 操作事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperateEvent event) {
        if (event == null) {
            return;
        }
        if (event.getProductInfo() == null) {
            return;
        }
        // Each tab receives every event, and only the fragment whose type matches acts on it.
        if (event.getType() != type) {
            return;
        }
        // A product whose state is "On" gets a confirmation dialog whose click listener calls
        // goodsTurnOff with its id; any other state gets one that calls goodsTurnOn.
        if ("On".equals(event.getProductInfo().getState())) {
            DialogUtil.showMsgDialog(getContext(), "确定下架" + event.getProductInfo().getName() + "?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.goodsTurnOff(event.getProductInfo().getId());
                }
            });
        } else {
            DialogUtil.showMsgDialog(getContext(), "确定上架" + event.getProductInfo().getName() + "?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.goodsTurnOn(event.getProductInfo().getId());
                }
            });
        }
    }

    /**
     * 编辑事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditEvent event) {
        if (event == null) {
            return;
        }
        if (event.getProductInfo() == null) {
            return;
        }
        if (event.getType() != type) {
            return;
        }
        // Opens the price dialog for the event's product only after the null and type checks above
        // pass.
        showEditPriceDialog(event.getProductInfo());
    }


    /**
     * 弹出编辑商品价格框
     */
    private void showEditPriceDialog(ProductInfo productInfo) {
        // Builds a dialog that slides in from the bottom and can be cancelled by touching outside
        // it.
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.store_product_price_edit_dialog_layout, null);

        TextView productNameView = layout.findViewById(R.id.productName);
        TextView productSpeciView = layout.findViewById(R.id.productSpeci);
        TextView productStockView = layout.findViewById(R.id.stock);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        // Name and spec are rendered as HTML, with "-" shown when either is missing.
        productNameView.setText(Html.fromHtml(productInfo.getName() == null ? "-" : productInfo.getName()));
        productSpeciView.setText(Html.fromHtml(productInfo.getSpec() == null ? "-" : productInfo.getSpec()));
        productStockView.setText(productInfo.getStock() + "件");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter edits copies of the GoodsPrice objects of productInfo's own list. Cancel only
        // dismisses the dialog, so edits already typed never reach the row's objects.
        List<GoodsPrice> editPrices = null;
        if (productInfo.getSalePrices() != null) {
            editPrices = new ArrayList<>();
            Gson gson = new Gson();
            for (GoodsPrice salePrice : productInfo.getSalePrices()) {
                // Each price is rebuilt from its JSON form, which gives a separate object carrying
                // the same serialized fields.
                editPrices.add(gson.fromJson(gson.toJson(salePrice), GoodsPrice.class));
            }
        }
        // When the product has no sale prices, the adapter gets null and shows no rows.
        StoreProductPriceAdapter priceAdapter = new StoreProductPriceAdapter(getContext(), editPrices);
        recyclerView.setAdapter(priceAdapter);

        TextView cancelTextView = layout.findViewById(R.id.btnCancel);
        TextView confirmTextView = layout.findViewById(R.id.btnConfirm);

        builder.setView(layout);
        Dialog dialog = builder.create();
        // The dialog is shown before the button listeners are set; those listeners refer to this
        // dialog and to priceAdapter from the enclosing method.
        dialog.show();

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, confirm only closes the dialog and sends nothing.
                if (priceAdapter.getDataList() != null && priceAdapter.getDataList().size() > 0) {
                    StoreGoodsUpdatePriceRequest goodsUpdatePriceRequest = new StoreGoodsUpdatePriceRequest();
                    // The request is keyed by the product's id and carries every row of the
                    // dialog, whether changed or not.
                    goodsUpdatePriceRequest.setId(productInfo.getId());
                    List<ProductPrice> prices = new ArrayList<>();
                    for (GoodsPrice price : priceAdapter.getDataList()) {
                        ProductPrice productPrice = new ProductPrice();
                        productPrice.setCustomerLevelId(price.getCustomerLevelId());
                        // Each level's edited price is sent as text; for example, a price of 12.5
                        // is sent as "12.5".
                        productPrice.setAmount(String.valueOf(price.getPrice()));
                        prices.add(productPrice);
                    }
                    goodsUpdatePriceRequest.setSalePrices(prices);
                    // The presenter sends the update, and the dialog closes right after without
                    // waiting for the result.
                    presenter.updateGoodsPrices(goodsUpdatePriceRequest);
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * 显示详情事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowDetailEvent event) {
        if (event == null) {
            return;
        }
        if (event.getProductInfo() == null) {
            return;
        }
        if (event.getType() != type) {
            return;
        }
        // The detail screen reads id, so goodsId is copied into id on a copy of the event's
        // ProductInfo, leaving the row's own id as it is.
        ProductInfo detail = new Gson().fromJson(new Gson().toJson(event.getProductInfo()), ProductInfo.class);
        detail.setId(detail.getGoodsId());
        // Opens the detail route with the copy under "data" and the int extras platform 2 and
        // manageFlag 1.
        ARouter.getInstance().build("/product/detail/activity").
                withSerializable("data", detail).
                withInt("platform", 2).
                withInt("manageFlag", 1).
                navigation();
    }

}
