/*
 * Shows the cart as a pull-to-refresh list with a select-all toggle, a running total of checked
 * available items, a manage mode for deleting, and a settle button that opens order confirmation.
 * The presenter loads the cart and reports back through setData(CartListResponse) or refreshError.
 * The latest response is kept in a field and handed to the adapter, and both the check flags and
 * the delete mode live on that object. EventBus messages from list rows drive quantity edits,
 * deletions and total recomputation. Pull-to-refresh, cart events and main refresh events all end
 * in presenter.refreshData().
 */
package com.calridex.yigong.cart.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.activity.OrderConfirmActivity;
import com.calridex.yigong.cart.adapter.CartListAdapter;
import com.calridex.yigong.cart.event.CartEvent;
import com.calridex.yigong.cart.event.ChangeNumEvent;
import com.calridex.yigong.cart.event.DeleteEvent;
import com.calridex.yigong.cart.event.DeleteImmeEvent;
import com.calridex.yigong.cart.event.EditNumEvent;
import com.calridex.yigong.cart.mvp.contract.CartListContract;
import com.calridex.yigong.cart.mvp.model.CartListModel;
import com.calridex.yigong.cart.mvp.presenter.CartListPresenter;
import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.common.event.MainRefreshEvent;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.ListUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.SoftInputUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.SpacesItemDecoration;
import com.calridex.yigong.common.view.SwipeItemLayout;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.event.CartCountEvent;
import com.calridex.yigong.middleware.event.CartRefreshEvent;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleGoods;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseRefreshFragment<CartListModel, CartListContract.View<CartInfo>, CartListPresenter, CartInfo> implements CartListContract.View<CartInfo> {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.statusLayout)
    View statusLayout;
    @BindView(R2.id.bgLayout)
    ImageView bgLayout;
    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.allCheck)
    TextView allCheck;
    @BindView(R2.id.allPrice)
    TextView allPrice;
    @BindView(R2.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R2.id.btnManage)
    TextView btnManage;
    @BindView(R2.id.btnDelete)
    TextView btnDelete;
    @BindView(R2.id.totalLayout)
    ConstraintLayout totalLayout;
    private CartListAdapter adapter;

    /**
     * Rebuilt on every settle attempt in cartSubmit, just before the presenter is called.
     */
    private CartSettleRequest request;

    /**
     * Height of the first visible child, measured once on the first scroll that finds one. While
     * it is zero, an offset below it is impossible, so the bar stays fully opaque and the division
     * in onScrolled is never reached.
     */
    private int firstItemHeight = 0;
    private int moveY = 0;

    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty response, not null, and setData only ever assigns non-null objects, so
     * btnManage and the event handlers can dereference it directly.
     */
    private CartListResponse response = new CartListResponse();

    public static CartFragment newInstance(){
        return new CartFragment();
    }

    @Override
    public void initData() {
        // The base toolbar is turned off; titleLayout is the bar that this fragment fades in and
        // out instead.
        setEnableToolbar(false);
    }

    @Override
    public int onBindLayout() {
        return R.layout.cart_fra_layout;
    }

    @Override
    public void initView(View view) {
        // The cart comes back in one response, so paging is off and onLoadMoreEvent does nothing.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the field's current response; setData hands it each replacement through
        // setResponse.
        adapter = new CartListAdapter(mActivity,response,true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildAt(0) is the first attached child, which can be null while the list is
                // empty; its height is only taken once.
                View topView = layoutManager.getChildAt(0);
                if(firstItemHeight == 0 && topView != null)
                    firstItemHeight = topView.getHeight();
                moveY += dy;
                // The header background moves up by the full scroll offset, so it scrolls together
                // with the list content.
                bgLayout.setY(-recyclerView.computeVerticalScrollOffset());
                // Fade the title bar in while the first item scrolls out of view
                if(recyclerView.computeVerticalScrollOffset() < firstItemHeight){
                    // Example: firstItemHeight 400 and offset 100 give 100/400 = 0.25, times 255 =
                    // 63.75, and intValue gives alpha 63. The title and the manage button stay
                    // hidden until the offset reaches the first item's height.
                    BigDecimal bigDecimal = new BigDecimal(recyclerView.computeVerticalScrollOffset())
                            .divide(new BigDecimal(firstItemHeight),2,BigDecimal.ROUND_HALF_DOWN)
                            .multiply(new BigDecimal(255));
                    int alpha = bigDecimal.intValue() > 255 ? 255 : bigDecimal.intValue();
                    titleLayout.setBackgroundColor(Color.argb(alpha,255,255,255));
                    title.setVisibility(View.GONE);
                    btnManage.setVisibility(View.GONE);
                }else{
                    titleLayout.setBackgroundColor(Color.argb(255,255,255,255));
                    title.setVisibility(View.VISIBLE);
                    btnManage.setVisibility(View.VISIBLE);
                }
            }
        });

        allPrice.setText(DisplayUtil.changTVsize(0.0));
        allCheck.setSelected(false);


        // Toggles only when there are items. Unavailable items are skipped, so their check flag is
        // left as it was and their amount is never added. Example: available items of 10 and 5
        // plus an unavailable one of 7 give a total of 15 when selecting all.
        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(response!=null && response.getItems()!=null && response.getItems().size() > 0){
                    allCheck.setSelected(!allCheck.isSelected());
                    double sum = 0;
                    for (CartInfo ca:response.getItems()) {
                        if(!ca.isAvailable())
                            continue;
                        ca.setCheckFlag(allCheck.isSelected());
                        if(ca.isCheckFlag()){
                            sum += ca.getAmount();
                        }
                    }
                    allPrice.setText(DisplayUtil.changTVsize(sum));
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void setData() {
        // First load; onRefreshEvent makes the same call, and the result arrives through
        // setData(CartListResponse).
        presenter.refreshData();
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public CartListPresenter initPresenter() {
        return new CartListPresenter(mActivity);
    }

    @Override
    public void onAutoLoadEvent() {

    }

    @Override
    public void onLoadMoreEvent() {

    }

    @Override
    public void onRefreshEvent() {
        presenter.refreshData();
    }

    /**
     * List results arrive through setData(CartListResponse) instead, so this and loadMoreData are
     * left empty.
     */
    @Override
    public void refreshData(List<CartInfo> list) {

    }

    @Override
    public void loadMoreData(List<CartInfo> list) {

    }

    @Override
    public void refreshError() {
        // Hides the totals bar and puts the adapter into state 0.
        bottomLayout.setVisibility(View.GONE);
        adapter.setState(0);
    }

    @Override
    public void setData(CartListResponse responseData) {
        bottomLayout.setVisibility(View.VISIBLE);
        // Non-empty results take this branch and return early; null or empty results fall through
        // to the empty-cart handling below.
        if(responseData!=null && responseData.getItems() != null && responseData.getItems().size() > 0){
            // The badge count comes from the server's total count, while the title below counts
            // list lines.
            EventBus.getDefault().post(new CartCountEvent(responseData.getTotalCount()));
            // Keep the check state of items that were already checked
            if(response!=null  && response.getItems()!=null  && responseData!=null  && responseData.getItems()!=null) {
                for (CartInfo oldCartInfo : response.getItems()) {
                    for (CartInfo newCartInfo : responseData.getItems()) {
                        // Matches items by id, so each old id must be non-null. The flag is only
                        // set to true here, so items the server already marks as checked stay
                        // checked.
                        if (oldCartInfo.getId().equals(newCartInfo.getId()) && oldCartInfo.isCheckFlag())
                            newCartInfo.setCheckFlag(true);
                    }
                }
            }
            // Delete mode is copied onto the new response before it replaces the old one, so a
            // refresh does not leave manage mode.
            responseData.setDeleteFlag(response != null && response.isDeleteFlag());
            response = responseData;
            adapter.setResponse(response);
            adapter.refresh(responseData.getItems());
            allPrice.setText(DisplayUtil.changTVsize(responseData.getTotalAmount()));

            double sum = 0;
            int num = 0;
            // num counts items that are either checked and available, or unavailable; only
            // available, unchecked items are skipped. Example: A is checked and available at 20, B
            // is unavailable, C is available and unchecked, giving sum 20 and num 2 of 3, so
            // select-all is off. Checking C makes num 3 and turns it on.
            for (CartInfo cartInfo:responseData.getItems()){
                if(cartInfo.isCheckFlag() && cartInfo.isAvailable()){
                    sum += cartInfo.getAmount();
                }else if(!cartInfo.isAvailable()){

                }else{
                    continue;
                }
                num ++;
            }
            allPrice.setText(DisplayUtil.changTVsize(sum));
            title.setText("购物车("+responseData.getItems().size()+")");

            // When the sum is zero, for example when every item is unavailable, select-all stays
            // off.
            if(num == responseData.getItems().size() && sum>0){
                allCheck.setSelected(true);
            }else{
                allCheck.setSelected(false);
            }

            return;
        }
        // An empty list replaces a null one, because the event handlers call getItems().size()
        // without a null check.
        CartListResponse empty = responseData != null ? responseData : new CartListResponse();
        empty.setDeleteFlag(response != null && response.isDeleteFlag());
        if (empty.getItems() == null) empty.setItems(new ArrayList<>());
        response = empty;
        adapter.setResponse(response);
        EventBus.getDefault().post(new CartCountEvent(0));
        adapter.refresh(null);
        allPrice.setText(DisplayUtil.changTVsize("0"));
        title.setText("购物车(0)");
        allCheck.setSelected(false);
    }

    @Override
    public void settleSuccess(CartSettleResponse data, CartSettleRequest request) {
        // Both the settle result and the request that produced it are passed as extras under the
        // keys "data" and "request".
        Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("request",request);
        startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }


    @OnClick(R2.id.btnManage)
    public void btnManage(View view) {
        // Switches delete mode on the shared response and swaps the bottom bar: the totals are
        // shown outside manage mode and the delete button inside it. The CartRefreshEvent handler
        // sets the same texts and visibilities and must stay in step with this.
        if(response.isDeleteFlag()){
            response.setDeleteFlag(false);
            btnManage.setText("管理");
            totalLayout.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }else{
            response.setDeleteFlag(true);
            btnManage.setText("完成");
            totalLayout.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.cartSubmit)
    public void cartSubmit(View view) {
        // Same empty-cart guard as btnDelete; the empty if-branch simply proceeds.
        if(response!=null && response.getItems()!=null && response.getItems().size() >0){
        }else{
            ToastUtil.showToast("你还没有选择商品");
            return;
        }

        // Stored in a field. Only checked, available items go in, with their current qty.
        request = new CartSettleRequest();
        List<CartSettleGoods> cartSettleGoodsList = new ArrayList<>();
        for (CartInfo cartInfo:response.getItems()){
            // A goods entry is created for every item, but it is only added when the item is
            // checked and available.
            CartSettleGoods cartSettleGoods = new CartSettleGoods();
            if(cartInfo.isCheckFlag() && cartInfo.isAvailable()){
                cartSettleGoods.setGoodsType(cartInfo.getGoodsType());
                cartSettleGoods.setGoodsBranchId(cartInfo.getGoodsBranchId());
                cartSettleGoods.setQty(cartInfo.getQty());
                cartSettleGoodsList.add(cartSettleGoods);
            }
        }
        request.setGoods(cartSettleGoodsList);
        // If nothing checked and available was found, the same toast is shown and no request is
        // sent.
        if(cartSettleGoodsList.size() > 0){
            presenter.cartSettle(request);
        }else{
            ToastUtil.showToast("你还没有选择商品");
        }

    }

    @OnClick(R2.id.btnDelete)
    public void btnDelete(View view) {
        if(response!=null && response.getItems()!=null && response.getItems().size() >0){
        }else{
            ToastUtil.showToast("你还没有选择商品");
            return;
        }

        // Unlike settling, deletion collects checked items whether they are available or not.
        List<String> cartIds = new ArrayList<>();
        for (CartInfo cartInfo:response.getItems()){
            if(cartInfo.isCheckFlag()){
                cartIds.add(cartInfo.getId());
            }
        }
        if(cartIds.size() > 0){
            // When every line is checked, the whole cart is cleared with one call. Otherwise the
            // ids are joined with commas, for example "a,b", and deleted as a batch.
            if(cartIds.size() == response.getItems().size()){
                presenter.clearCart();
            }else{
                String cartId = ListUtil.join(",",cartIds);
                presenter.batchDeleteCart(cartId);
            }
        }else{
            ToastUtil.showToast("你还没有选择商品");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CartRefreshEvent event){
        // Totals are recomputed with the same rules as in setData, for every refresh event. Only
        // the delete mode below depends on isMain.
        if(response!=null){
            double sum = 0;
            int num = 0;
            for (CartInfo cartInfo:response.getItems()){
                if(cartInfo.isCheckFlag() && cartInfo.isAvailable()){
                    sum += cartInfo.getAmount();
                }else if(!cartInfo.isAvailable()){

                }else{
                    continue;
                }
                num ++;
            }
            allPrice.setText(DisplayUtil.changTVsize(sum));
            if(num == response.getItems().size() && sum > 0){
                allCheck.setSelected(true);
            }else{
                allCheck.setSelected(false);
            }
        }
        if(event.isMain()){
            // The adapter's delete mode and the bottom bar are set from the event, matching the
            // two states of btnManage.
            response.setDeleteFlag(event.isDeleteFlag());
            if(event.isDeleteFlag()){
                btnManage.setText("完成");
                totalLayout.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
            }else{
                btnManage.setText("管理");
                totalLayout.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EditNumEvent event){
        // The position must be a valid index into the current items; it is not range-checked here.
        if(response!=null && response.getItems().size() >0 && event.isMainFlag()){
            showEditProductNumDialog(response.getItems().get(event.getPosition()));
        }
    }

    /**
     * Opens a quantity editor for one cart line. The + and - buttons change the text, a watcher
     * keeps the value between 1 and stock, and confirm sends the difference from the current
     * quantity as an add-cart request.
     */
    private void showEditProductNumDialog(CartInfo data){
        CBDialogBuilder builder=new CBDialogBuilder(getContext(), 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(10);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_edit_product_num_dialog_layout,null);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        ImageView btnMinus = view.findViewById(R.id.btnMinus);
        ImageView btnAdd = view.findViewById(R.id.btnAdd);
        CartInfo cartInfo = data;
        // Starting state: minus is off at a quantity of 1 or less, and plus is off once the
        // quantity reaches stock.
        if(data.getQty() <= 1){
            btnMinus.setEnabled(false);
        }else{
            btnMinus.setEnabled(true);
        }
        if(data.getQty() >= cartInfo.getStock()){
            btnAdd.setEnabled(false);
        }else{
            btnAdd.setEnabled(true);
        }
        EditText numInput = view.findViewById(R.id.num);
        numInput.setText(String.valueOf(data.getQty()));
        numInput.setSelection(String.valueOf(data.getQty()).length());
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parse assumes the field holds digits. When the text is empty, the watcher
                // disables both buttons, so this cannot run on empty input.
                int num = Integer.valueOf(numInput.getText().toString())-1;
                numInput.setText(String.valueOf(num));
                numInput.setSelection(String.valueOf(num).length());
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the watcher, which clamps the new value. At stock the button is
                // already disabled.
                int num = Integer.valueOf(numInput.getText().toString())+1;
                numInput.setText(String.valueOf(num));
                numInput.setSelection(String.valueOf(num).length());
            }
        });
        // Clamp the typed quantity to 1..stock and update the +/- buttons
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A setText call inside this callback re-enters the watcher with the corrected
                // text, which is why each correction returns at once. Example: stock 8 and a typed
                // 12 become "8", and the re-entry then disables plus. A value of 0 or less becomes
                // "1".
                if(!TextUtils.isEmpty(s.toString())){
                    int currentNum = Integer.valueOf(s.toString());
                    if(currentNum <= 0){
                        numInput.setText(String.valueOf(1));
                        numInput.setSelection(1);
                        return;
                    }else if(currentNum <= 1){
                        btnMinus.setEnabled(false);
                    }else {
                        btnMinus.setEnabled(true);
                    }
                    // A stock of zero or less cannot be clamped against, so both buttons are
                    // disabled and the typed value is left as it is.
                    if(cartInfo.getStock()>0){
                        if(currentNum > cartInfo.getStock()){
                            numInput.setText(String.valueOf(cartInfo.getStock()));
                            numInput.setSelection(String.valueOf(cartInfo.getStock()).length());
                            return;
                        }else if(currentNum >= cartInfo.getStock()){
                            btnAdd.setEnabled(false);
                        }else {
                            btnAdd.setEnabled(true);
                        }
                    }else{
                        btnMinus.setEnabled(false);
                        btnAdd.setEnabled(false);
                    }

                }else{
                    btnMinus.setEnabled(false);
                    btnAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setView(view);
        // The dialog is shown before the cancel and confirm listeners are attached; they only
        // matter once the user taps.
        Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(numInput.getText().toString())){
                    AddCartRequest addCartRequest = new AddCartRequest();
                    addCartRequest.setGoodsBranchId(data.getGoodsBranchId());
                    addCartRequest.setGoodsType(data.getGoodsType());
                    // The request carries the change in quantity, not the new total
                    int num = Integer.valueOf(numInput.getText().toString())-data.getQty();
                    if(num!=0){
                        addCartRequest.setQty(num);
                        presenter.addCart(addCartRequest);
                    }
                    dialog.dismiss();
                }else{
                    ToastUtil.showToast("请输入商品数量");
                }
            }
        });
        // Waits 300 ms after show() before asking for the keyboard. The call is posted on the
        // input view, so it runs on the UI thread.
        numInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay, so the keyboard is only
                // requested while it still has an activity.
                if(getActivity() != null)
                    SoftInputUtil.showSoftInputFromWindow(getActivity(),numInput);
            }
        },300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CartEvent event){
        // Reloads the whole cart from the server.
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MainRefreshEvent event){
        // Reloads when the event targets all tabs or index 3, and only when a stored auth value is
        // present.
        if(event.isAllFlag() || event.getIndex() == 3){
            if(!TextUtils.isEmpty(SPUtils.getAuth(getContext())))
            presenter.refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ChangeNumEvent event){
        // num is sent unchanged as the request quantity, the same field that the edit dialog fills
        // with a difference.
        if(event.isMainFlag()){
            AddCartRequest addCartRequest = new AddCartRequest();
            addCartRequest.setGoodsBranchId(event.getGoodsBranchId());
            addCartRequest.setGoodsType(event.getGoodsType());
            addCartRequest.setQty(event.getNum());
            presenter.addCart(addCartRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeleteEvent event){
        // Asks for confirmation, naming the goods, before deleting that one line. Joining a
        // one-element list yields just its id.
        if(response!=null && response.getItems().size() >0 && event.isMainFlag()){
            CartInfo cartInfo = response.getItems().get(event.getPosition());
           DialogUtil.showMsgDialog(getContext(), "是否删除" + cartInfo.getGoodsName() + "?", new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   List<String> cartIds = new ArrayList<>();
                   cartIds.add(cartInfo.getId());

                   String cartId = ListUtil.join(",",cartIds);
                   presenter.batchDeleteCart(cartId);
               }
           });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeleteImmeEvent event){
        // Same single-line delete as the DeleteEvent handler, but with no confirmation dialog.
        if(response!=null && response.getItems().size() >0 && event.isMainFlag()){
            CartInfo cartInfo = response.getItems().get(event.getPosition());
            List<String> cartIds = new ArrayList<>();
            cartIds.add(cartInfo.getId());

            String cartId = ListUtil.join(",",cartIds);
            presenter.batchDeleteCart(cartId);
        }
    }



}
