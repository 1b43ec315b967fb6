/*
 * Shopping-cart screen: the presenter loads the cart, setData stores the result in the response
 * field and hands it to CartListAdapter, and the bottom bar shows the sum of checked, available
 * items. The same response object carries the delete (manage) flag that the adapter reads, so the
 * manage button and CartRefreshEvent both flip it and then redraw the list. Row actions arrive as
 * EventBus events (edit quantity, change quantity, delete); events whose main flag is set are
 * ignored here. Checked items are sent to cartSettle, and settleSuccess opens OrderConfirmActivity
 * with the result and the platform read from the launch intent.
 */
package com.calridex.yigong.cart.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.adapter.CartListAdapter;
import com.calridex.yigong.cart.event.CartActivityCloseEvent;
import com.calridex.yigong.cart.event.CartEvent;
import com.calridex.yigong.cart.event.ChangeNumEvent;
import com.calridex.yigong.cart.event.DeleteEvent;
import com.calridex.yigong.cart.event.DeleteImmeEvent;
import com.calridex.yigong.cart.event.EditNumEvent;
import com.calridex.yigong.cart.mvp.contract.CartListContract;
import com.calridex.yigong.cart.mvp.model.CartListModel;
import com.calridex.yigong.cart.mvp.presenter.CartListPresenter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.event.MainRefreshEvent;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.ListUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.SoftInputUtil;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.SpacesItemDecoration;
import com.calridex.yigong.common.view.SwipeItemLayout;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.event.CartCountEvent;
import com.calridex.yigong.middleware.event.CartRefreshEvent;
import com.calridex.yigong.middleware.event.CountRefreshEvent;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleGoods;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
@Route(path = "/cart/activity")
public class CartActivity extends BaseRefreshActivity<CartListModel, CartListContract.View<CartInfo>, CartListPresenter, CartInfo> implements CartListContract.View<CartInfo> {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.statusLayout)
    View statusLayout;
    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R2.id.btnManage)
    TextView btnManage;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bgLayout)
    ImageView bgLayout;

    /**
     * Height of the first visible row, measured on the first scroll callback that finds a child;
     * while it is still 0, "offset < firstItemHeight" is false, so the fade division never runs
     * with a zero divisor.
     */
    private int firstItemHeight = 0;
    private int moveY = 0;

    private LinearLayoutManager layoutManager;
    /**
     * Current cart contents plus the manage-mode flag; starts as an empty response so the guards
     * below have an object before the first load, and it is replaced on every setData call.
     */
    private CartListResponse response = new CartListResponse();
    private CartListAdapter adapter;
    @BindView(R2.id.allCheck)
    TextView allCheck;
    @BindView(R2.id.allPrice)
    TextView allPrice;
    @BindView(R2.id.btnDelete)
    TextView btnDelete;
    @BindView(R2.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R2.id.btnBack)
    ImageView btnBack;
    @BindView(R2.id.totalLayout)
    ConstraintLayout totalLayout;

    /**
     * Taken from the launch intent in initData (default 1) and passed on to OrderConfirmActivity.
     */
    private int platform;
    /**
     * Last settle request built by cartSubmit.
     */
    private CartSettleRequest request;
    @Override
    public CartListPresenter injectPresenter() {
        return new CartListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.cart_fra_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        // A missing "platform" extra yields 1.
        platform = getIntent().getIntExtra("platform", 1);
    }

    /**
     * Lets the first onResume, which runs right after creation, skip the refresh broadcast.
     */
    private boolean firstFlag = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;
        } else {
            // Later resumes, such as returning from another screen, post MainRefreshEvent; the
            // same event type is handled below by reloading the cart when an auth value is stored.
            EventBus.getDefault().post(new MainRefreshEvent(false, 3));
        }
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<CartInfo> mData) {
        adapter.refresh(mData);
    }

    @Override
    public void loadMoreData(List<CartInfo> mData) {
        adapter.addAll(mData);
    }

    @Override
    public void refreshError() {
        // On a failed load the settle/delete bar is hidden and the adapter is put into state 0.
        bottomLayout.setVisibility(View.GONE);
        adapter.setState(0);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // The whole cart comes back in one setData call, so paging is switched off and
        // onLoadMoreEvent does nothing.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        // The adapter starts with the empty response; setData later gives it each new response
        // through setResponse.
        adapter = new CartListAdapter(this, response, false);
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
                // Child 0 of the layout manager is the topmost row on screen.
                View firstVisItem = layoutManager.getChildAt(0);

                //获取item的高度，这里就简单地设置了
                if (firstItemHeight == 0 && null != firstVisItem) {
                    firstItemHeight = firstVisItem.getHeight();
                }

                //滚动距离越小,透明度越高，实现渐变效果
                moveY += dy;
                // The background image moves up by the full scroll offset, so it scrolls along
                // with the list.
                bgLayout.setY(-recyclerView.computeVerticalScrollOffset());
                // Title-bar fade: alpha = offset / firstItemHeight rounded to 2 places, times 255.
                // For example, offset 50 and height 200 give 0.25 * 255 = 63.75, and intValue
                // gives 63. Title, manage and back stay hidden until the offset reaches the row
                // height; after that the bar is solid white and they show.
                if (recyclerView.computeVerticalScrollOffset() < firstItemHeight) {
                    int alpha = new BigDecimal(recyclerView.computeVerticalScrollOffset())
                            .divide(new BigDecimal(firstItemHeight), 2, BigDecimal.ROUND_HALF_DOWN)
                            .multiply(new BigDecimal(255)).intValue();
                    alpha = alpha > 255 ? 255 : alpha;
                    titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    title.setVisibility(View.GONE);
                    btnManage.setVisibility(View.GONE);
                    btnBack.setVisibility(View.GONE);
                } else {
                    titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setVisibility(View.VISIBLE);
                    btnManage.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                }
            }
        });

        allPrice.setText(DisplayUtil.changTVsize(0.0));
        allCheck.setSelected(false);
        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty cart the click does nothing, not even toggling the check state.
                if (null != response && null != response.getItems() && response.getItems().size() > 0) {
                    allCheck.setSelected(!allCheck.isSelected());
                    double money = 0;
                    for (CartInfo info : response.getItems()) {
                        // Unavailable items are never checked by select-all and add nothing to the
                        // total.
                        if (!info.isAvailable()) {
                            continue;
                        }
                        info.setCheckFlag(allCheck.isSelected());
                        if (info.isCheckFlag()) {
                            money += info.getAmount();
                        }
                    }
                    allPrice.setText(DisplayUtil.changTVsize(money));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setData() {
        presenter.refreshData();
    }

    @OnClick({R2.id.btnBack})
    public void btnBack(View view) {
        finish();
    }

    @OnClick({R2.id.btnManage})
    public void btnManage(View view) {
        // Toggles manage mode. The flag lives on response so the adapter can draw rows for
        // deleting, and the total/settle area is swapped for the delete button. "管理" means manage
        // and "完成" means done.
        if (response.isDeleteFlag()) {
            response.setDeleteFlag(false);
            btnManage.setText("管理");
            totalLayout.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            response.setDeleteFlag(true);
            btnManage.setText("完成");
            totalLayout.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(CartListResponse data) {
        bottomLayout.setVisibility(View.VISIBLE);
        // A non-empty cart takes this branch; a null or empty item list takes the else branch
        // below.
        if (null != data && null != data.getItems() && data.getItems().size() > 0) {
            // The badge count uses the server's total count, not the number of rows.
            EventBus.getDefault().post(new CartCountEvent(data.getTotalCount()));
            if (response != null && response.getItems() != null && data != null && data.getItems() != null) {
                // Carries checks across a reload by id. Each checked old item marks the new item
                // with the same id as checked. For example, if old "a" was checked and the new
                // list still has "a", it stays checked, while new ids keep whatever flag the
                // server sent. This pass only sets flags and never clears them.
                for (CartInfo info : response.getItems()) {
                    for (CartInfo info1 : data.getItems()) {
                        if (info.getId().equals(info1.getId()) && info.isCheckFlag()) {
                            info1.setCheckFlag(true);
                        }
                    }
                }
            }
            // Manage mode survives the reload because the flag is copied onto the new response
            // before it replaces the old one.
            data.setDeleteFlag(response != null && response.isDeleteFlag());
            this.response = data;
            adapter.setResponse(response);
            adapter.refresh(response.getItems());
            allPrice.setText(DisplayUtil.changTVsize(response.getTotalAmount()));
            double money = 0;
            int count = 0;
            // count takes checked-and-available items plus every unavailable item, and skips
            // available unchecked ones. So count equals the row count only when every available
            // item is checked. For example, two available checked items plus one unavailable item
            // give count 3 of 3. When money is greater than 0 as well, select-all lights up; a
            // cart of only unavailable items has money 0 and stays unselected.
            for (CartInfo info : response.getItems()) {
                if (info.isCheckFlag() && info.isAvailable()) {
                    money += info.getAmount();
                } else if (!info.isAvailable()) {
                } else {
                    continue;
                }
                count++;
            }
            allPrice.setText(DisplayUtil.changTVsize(money));
            // The title shows the number of rows, not the summed quantity.
            title.setText("购物车(" + data.getItems().size() + ")");
            if (count >= data.getItems().size() && money > 0) {
                allCheck.setSelected(true);
            } else {
                allCheck.setSelected(false);
            }
        } else {
            // The empty case keeps the server's object when there is one and makes sure items is a
            // non-null list, so the loops and size checks elsewhere can iterate it.
            CartListResponse empty = data != null ? data : new CartListResponse();
            empty.setDeleteFlag(response != null && response.isDeleteFlag());
            if (empty.getItems() == null) empty.setItems(new ArrayList<>());
            this.response = empty;
            adapter.setResponse(response);
            EventBus.getDefault().post(new CartCountEvent(0));
            adapter.refresh(null);
            allPrice.setText(DisplayUtil.changTVsize("0"));
            title.setText("购物车(0)");
            allCheck.setSelected(false);
        }
    }

    @Override
    public void settleSuccess(CartSettleResponse response, CartSettleRequest request) {
        // The settle result, the request that produced it and the platform all go to the
        // order-confirmation screen as extras.
        Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
        intent.putExtra("data", response);
        intent.putExtra("request", request);
        intent.putExtra("platform", platform);
        startActivity(intent);
    }

    @Override
    public void onRefreshEvent() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMoreEvent() {
    }

    @Override
    public void onAutoLoadEvent() {

    }

    @OnClick({R2.id.cartSubmit})
    public void cartSubmit(View view) {
        if (null != response && null != response.getItems() && response.getItems().size() > 0) {
            // Kept in a field, unlike the local request objects used for quantity changes.
            request = new CartSettleRequest();
            List<CartSettleGoods> goods = new ArrayList<>();
            for (CartInfo info : response.getItems()) {
                CartSettleGoods temp = new CartSettleGoods();
                // Any checked, available item goes into the request, and the quantity is the one
                // currently held in the cart.
                if (info.isCheckFlag() && info.isAvailable()) {
                    temp.setGoodsType(info.getGoodsType());
                    temp.setGoodsBranchId(info.getGoodsBranchId());
                    temp.setQty(info.getQty());
                    goods.add(temp);
                }
            }
            request.setGoods(goods);
            // Nothing checked and available gives the same "nothing selected" toast as an empty
            // cart.
            if (goods.size() > 0) {
                presenter.cartSettle(request);
            } else {
                ToastUtil.showToast("你还没有选择商品");
            }
        } else {
            ToastUtil.showToast("你还没有选择商品");
        }
    }

    @OnClick({R2.id.btnDelete})
    public void btnDelete(View view) {
        // Delete collects every checked id, whether available or not, unlike settle, which sends
        // only available items.
        if (null != response && null != response.getItems() && response.getItems().size() > 0) {
            List<String> ids = new ArrayList<>();
            for (CartInfo info : response.getItems()) {
                if (info.isCheckFlag()) {
                    ids.add(info.getId());
                }
            }
            if (ids.size() > 0) {
                // When every row is checked, the whole cart is cleared with one call. Otherwise
                // the ids are joined with commas, e.g. checked "a" and "c" become "a,c".
                if (ids.size() == response.getItems().size()) {
                    presenter.clearCart();
                } else {
                    presenter.batchDeleteCart(ListUtil.join(",", ids));
                }
            } else {
                ToastUtil.showToast("你还没有选择商品");
            }
        } else {
            ToastUtil.showToast("你还没有选择商品");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CartRefreshEvent event) {
        // Recomputes the total and select-all with the same rule as setData; count can never
        // exceed the row count, so == here matches >= there.
        if (response != null) {
            double money = 0;
            int count = 0;
            for (CartInfo info : response.getItems()) {
                if (info.isCheckFlag() && info.isAvailable()) {
                    money += info.getAmount();
                } else if (!info.isAvailable()) {
                } else {
                    continue;
                }
                count++;
            }
            allPrice.setText(DisplayUtil.changTVsize(money));
            if (count == response.getItems().size() && money > 0) {
                allCheck.setSelected(true);
            } else {
                allCheck.setSelected(false);
            }
        }
        // A non-main event carries a manage-mode change. It is applied to response and the bar is
        // switched exactly as btnManage does.
        if (!event.isMain()) {//管理操作
            this.response.setDeleteFlag(event.isDeleteFlag());
            if (event.isDeleteFlag()) {
                btnManage.setText("完成");
                totalLayout.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnManage.setText("管理");
                totalLayout.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EditNumEvent event) {
        // Events flagged as main are ignored by this screen.
        if (event.isMainFlag()) return;
        if (null != response && response.getItems().size() > 0) {
            // The event position indexes response's item list, so it must be a valid index into
            // the current list.
            CartInfo cartInfo = response.getItems().get(event.getPosition());
            showEditProductNumDialog(cartInfo);
        }

    }

    /**
     * Bottom-sheet-style dialog for typing a quantity. Minus/plus step the number and a text
     * watcher keeps it within 1..stock. Confirm sends the difference from the current quantity
     * through addCart.
     */
    private void showEditProductNumDialog(final CartInfo cartInfo) {
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(10);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_edit_product_num_dialog_layout, null);
        final TextView btnCancel = view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        final ImageView btnMinus = view.findViewById(R.id.btnMinus);
        final ImageView btnAdd = view.findViewById(R.id.btnAdd);
        //判断购物车商品的数量是否小于库存
        if (cartInfo.getQty() <= 1) {
            btnMinus.setEnabled(false);
        } else {
            btnMinus.setEnabled(true);
        }

        if (cartInfo.getQty() >= cartInfo.getStock()) {
            btnAdd.setEnabled(false);
        } else {
            btnAdd.setEnabled(true);
        }
        final EditText numInput = view.findViewById(R.id.num);
        numInput.setText(String.valueOf(cartInfo.getQty()));
        numInput.setSelection(String.valueOf(cartInfo.getQty()).length());//将光标移至文字末尾

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is parsed each click; the watcher below corrects any out-of-range
                // result the step produces.
                int num = Integer.valueOf(numInput.getText().toString());
                num--;
                numInput.setText(String.valueOf(num));
                numInput.setSelection(String.valueOf(num).length());
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.valueOf(numInput.getText().toString());
                num++;
                numInput.setText(String.valueOf(num));
                numInput.setSelection(String.valueOf(num).length());
            }
        });

        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // setText inside onTextChanged fires the watcher again with the corrected text. A
                // value of 0 or less becomes "1", and the second pass then disables minus. With
                // stock 5, typing 8 becomes "5", and the second pass hits value >= stock and
                // disables plus. Empty text, or stock of 0 or less, disables both buttons.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int value = Integer.valueOf(charSequence.toString());
                    if (value <= 0) {
                        numInput.setText(String.valueOf(1));
                        numInput.setSelection(1);
                    } else {
                        if (value <= 1) {
                            btnMinus.setEnabled(false);
                        } else {
                            btnMinus.setEnabled(true);
                        }

                        //判断库存是否足够
                        if (cartInfo.getStock() > 0) {
                            if (value > cartInfo.getStock()) {
                                numInput.setText(String.valueOf(cartInfo.getStock()));
                                numInput.setSelection(String.valueOf(cartInfo.getStock()).length());
                            } else if (value >= cartInfo.getStock()) {
                                btnAdd.setEnabled(false);
                            } else {
                                btnAdd.setEnabled(true);
                            }
                        } else {
                            btnMinus.setEnabled(false);
                            btnAdd.setEnabled(false);
                        }
                    }
                } else {
                    btnMinus.setEnabled(false);
                    btnAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(numInput.getText().toString())) {
                    AddCartRequest request = new AddCartRequest();
                    request.setGoodsBranchId(cartInfo.getGoodsBranchId());
                    request.setGoodsType(cartInfo.getGoodsType());
                    // Only the change is sent. For example, quantity 3 with input 5 sends +2, and
                    // input 1 sends -2. An unchanged number sends nothing but still closes the
                    // dialog.
                    int num = Integer.valueOf(numInput.getText().toString()) - cartInfo.getQty();
                    if (num != 0) {
                        request.setQty(num);
                        presenter.addCart(request);
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast("请输入商品数量");
                }
            }
        });

        //允许弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SoftInputUtil.showSoftInputFromWindow(CartActivity.this, numInput);
                    }
                });
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CartEvent event) {
        // Any CartEvent asks other listeners to refresh their counts and then reloads this cart.
        EventBus.getDefault().post(new CountRefreshEvent());
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MainRefreshEvent event) {
        // Reloading is skipped when no auth value is stored.
        if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            presenter.refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ChangeNumEvent event) {
        // The event's number is sent as the request quantity as it is, whereas the dialog computes
        // a difference itself.
        if (event.isMainFlag()) return;
        AddCartRequest request = new AddCartRequest();
        request.setGoodsBranchId(event.getGoodsBranchId());
        request.setGoodsType(event.getGoodsType());
        request.setQty(event.getNum());
        presenter.addCart(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CartActivityCloseEvent event) {
        // Lets other screens close the cart through EventBus.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeleteEvent event) {
        // Asks for confirmation, naming the item ("是否删除…?" means "delete …?"), then deletes that
        // single id through the batch call.
        if (event.isMainFlag()) return;
        if (null != response && response.getItems().size() > 0) {
            final CartInfo cartInfo = response.getItems().get(event.getPosition());
            DialogUtil.showMsgDialog(getContext(), "是否删除" + cartInfo.getGoodsName() + "?", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> ids = new ArrayList<>();
                    ids.add(cartInfo.getId());
                    presenter.batchDeleteCart(ListUtil.join(",", ids));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeleteImmeEvent event) {
        // Same single-item delete as DeleteEvent, but with no confirmation dialog.
        if (event.isMainFlag()) return;
        if (null != response && response.getItems().size() > 0) {
            final CartInfo cartInfo = response.getItems().get(event.getPosition());
            List<String> ids = new ArrayList<>();
            ids.add(cartInfo.getId());
            presenter.batchDeleteCart(ListUtil.join(",", ids));
        }
    }

}
