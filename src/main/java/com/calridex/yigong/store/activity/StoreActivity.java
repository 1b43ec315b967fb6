/*
 * Runs the store owner's home screen: it shows the store name and the sales figures for a chosen
 * time range, and it links to the store's other screens. The store info comes from the "data"
 * intent extra if one was passed, and otherwise from presenter.getStoreInfo(). The presenter
 * returns its results through setData(StoreInfoResponse) and setStoreData. Checking a day, week,
 * month or year radio button, or pulling to refresh, sends a new census request for that range.
 * Until the "privateFlag" preference is set, a blocking privacy dialog appears, and dismissing it
 * with cancel closes the screen.
 */
package com.calridex.yigong.store.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.DateUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.util.log.KLog;
import com.calridex.yigong.common.view.NoLineClickableSpan;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.entity.store.StoreRecentCensusResponse;
import com.calridex.yigong.middleware.event.PushAccountEvent;
import com.calridex.yigong.middleware.util.UserInfoUtil;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.mvp.contract.StoreMainContract;
import com.calridex.yigong.store.mvp.model.StoreMainModel;
import com.calridex.yigong.store.mvp.presenter.StoreMainPresenter;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the MVP view and the activity, so the presenter created in injectPresenter calls
 * straight back into the setData and setStoreData methods below.
 */
@Route(path = "/store/activity")
public class StoreActivity extends BaseMvpActivity<StoreMainModel, StoreMainContract.View, StoreMainPresenter> implements StoreMainContract.View {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.waitAccount)
    TextView waitAccount;
    @BindView(R2.id.saleAmount)
    TextView saleAmount;
    @BindView(R2.id.shopIncome)
    TextView shopIncome;
    @BindView(R2.id.proCost)
    TextView proCost;
    @BindView(R2.id.waitSend)
    TextView waitSend;
    @BindView(R2.id.newUsers)
    TextView newUsers;
    @BindView(R2.id.newOrders)
    TextView newOrders;
    @BindView(R2.id.orderUsers)
    TextView orderUsers;

    @BindView(R2.id.dayRadio)
    RadioButton dayRadio;
    @BindView(R2.id.weekRadio)
    RadioButton weekRadio;
    @BindView(R2.id.monthRadio)
    RadioButton monthRadio;
    @BindView(R2.id.yearRadio)
    RadioButton yearRadio;

    @BindView(R2.id.storeName)
    TextView storeName;

    /**
     * Latest store info, seeded from the intent extra and replaced whenever a non-null response
     * arrives; gotoShopInfo forwards it, so it can still be null there if no load has finished
     * yet.
     */
    private StoreInfoResponse response;

    /**
     * True only until the first onResume, so that call can be told apart from later returns to
     * this screen.
     */
    private boolean firstFlag = true;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    public StoreMainPresenter injectPresenter() {
        return new StoreMainPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_act_layout;
    }

    /**
     * Turns off the toolbar and the base login flag, and reads any store info passed in by the
     * caller.
     */
    @Override
    public void initData() {
        setEnableToolbar(false);
        setLoginFlag(false);
        response = (StoreInfoResponse) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        //设置全透明状态栏
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        refreshLayout.setEnableLoadMore(false);
        // A pull to refresh reloads the store info and the statistics for whichever range is
        // checked; setData(StoreInfoResponse) calls finishRefresh to stop the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshEvent();
            }
        });
        // Each range listener acts only on isChecked true, so unchecking the old button sends no
        // request; only the newly checked range is queried, with isLoad true.
        dayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Date date = new Date();
                    presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(date, true), DateUtil.DateToStringBeginOrEnd(date, false), true);
                }
            }
        });
        weekRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Date endDate = new Date();
                    // The week, month and year ranges all run from that period's start date, taken
                    // as a start bound, to now, taken as an end bound.
                    Date startDate = DateUtil.getWeekStartDate();
                    presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(startDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), true);
                }
            }
        });
        monthRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Date endDate = new Date();
                    Date startDate = DateUtil.getMonthStartDate();
                    presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(startDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), true);
                }
            }
        });
        yearRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Date endDate = new Date();
                    Date startDate = DateUtil.getYearStartDate();
                    presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(startDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), true);
                }
            }
        });
        // Done after the listeners are attached, so this call fires the day listener and loads
        // today's figures when the screen opens.
        dayRadio.setChecked(true);

        refreshLayout.setEnableRefresh(true);
    }

    /**
     * If store info was handed over, it is shown at once with no network call, and the privacy
     * dialog is shown here because setData(StoreInfoResponse) will not run; otherwise the fetch's
     * callback handles both.
     */
    @Override
    public void setData() {
        if (response == null) {
            presenter.getStoreInfo();
        } else {
            setStoreInfoData(response);
            boolean tag = SPUtils.getPrivateFlag(getContext());
            if (!tag) {
                showPrivateDialog();
            }
        }
    }

    /**
     * The first resume only clears firstFlag, because initView has already started a load. Later
     * resumes refresh everything, but only once the privacy flag is set, so nothing reloads behind
     * an open privacy dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstFlag && SPUtils.getPrivateFlag(getContext())) {
            refreshEvent();
        } else {
            firstFlag = false;
        }
    }

    /**
     * Passes false as isLoad, unlike the radio listeners.
     */
    private void refreshEvent() {
        presenter.getStoreInfo();
        refreshStatisEvent(false);
    }

    @OnClick(R2.id.waitAccountItem)
    public void waitAccountItem(View view) {
        ARouter.getInstance().build("/freeze/list/activity")
                .withInt("platform", 2)
                .navigation();
    }

    @OnClick(R2.id.gotoShopProduct)
    public void gotoShopProduct(View view) {
        startActivity(new Intent(getContext(), StoreProductActivity.class));
    }

    @OnClick(R2.id.gotoShopOrder)
    public void gotoShopOrder(View view) {
        startActivity(new Intent(getContext(), StoreOrderActivity.class));
    }

    @OnClick(R2.id.gotoBuy)
    public void gotoBuy(View view) {
        ARouter.getInstance().build("/product/activity")
                .withInt("platform", 2)
                .navigation();
    }

    @OnClick(R2.id.gotoBuyOrder)
    public void gotoBuyOrder(View view) {
        ARouter.getInstance().build("/order/activity")
                .withInt("platform", 2)
                .navigation();
    }

    /**
     * Sends the current store info to the manage screen under the same "data" key that initData
     * reads.
     */
    @OnClick(R2.id.gotoShopInfo)
    public void gotoShopInfo(View view) {
        Intent intent = new Intent(getContext(), StoreManageActivity.class);
        intent.putExtra("data", response);
        startActivity(intent);
    }

    @OnClick(R2.id.gotoMessage)
    public void gotoMessage(View view) {
        ARouter.getInstance().build("/message/activity").navigation();
    }

    @OnClick(R2.id.gotoGoodsType)
    public void gotoGoodsType(View view) {
        ARouter.getInstance().build("/product/type/activity").navigation();
    }

    /**
     * Presenter callback for getStoreInfo. The response is saved before the null check, so a null
     * response is also passed to saveStoreInfo. A null response leaves the current name and field
     * untouched.
     */
    @Override
    public void setData(StoreInfoResponse response) {
        //保存用户数据
        UserInfoUtil.saveStoreInfo(getContext(), response);
        if (response != null) {
            this.response = response;
            if (response != null && !TextUtils.isEmpty(response.getName())) {
                storeName.setText(response.getName());
            } else {
                // Placeholder shown when the store has no name.
                storeName.setText("【待定】");
            }
        }
        // Runs even when the response is null, so a pull to refresh always ends.
        refreshLayout.finishRefresh();

        KLog.e("--->"+SPUtils.getPrivateFlag(getContext()));
        // The privacy dialog is shown again after every store info load until the user confirms
        // it.
        if(!SPUtils.getPrivateFlag(getContext())){
            showPrivateDialog();
        }
    }

    /**
     * Same display and save steps as the presenter callback, but with no refresh handling and no
     * privacy check; setData() uses it for the store info passed in the intent.
     */
    public void setStoreInfoData(StoreInfoResponse response) {
        //保存用户数据
        UserInfoUtil.saveStoreInfo(getContext(), response);
        if (response != null) {
            this.response = response;
            if (response != null && !TextUtils.isEmpty(response.getName())) {
                storeName.setText(response.getName());
            } else {
                storeName.setText("【待定】");
            }
        }
    }

    /**
     * Money values are formatted through DisplayUtil.changTVsize, and the counts are shown as
     * plain numbers. A null response resets all eight fields to "0", so figures from the previous
     * range are never left on screen.
     */
    @Override
    public void setStoreData(StoreRecentCensusResponse response) {
        if (response != null) {
            waitAccount.setText(DisplayUtil.changTVsize(response.getPendingIncome()));
            saleAmount.setText(DisplayUtil.changTVsize(response.getSalesAmount()));
            shopIncome.setText(DisplayUtil.changTVsize(response.getIncome()));
            proCost.setText(DisplayUtil.changTVsize(response.getPurchaseCost()));
            waitSend.setText(String.valueOf(response.getWaitingForShippingOrderCount()));
            newUsers.setText(String.valueOf(response.getBuyerCount()));
            newOrders.setText(String.valueOf(response.getPaidOrderCount()));
            orderUsers.setText(String.valueOf(response.getConsumerCount()));
        } else {
            waitAccount.setText("0");
            saleAmount.setText("0");
            shopIncome.setText("0");
            proCost.setText("0");
            waitSend.setText("0");
            newUsers.setText("0");
            newOrders.setText("0");
            orderUsers.setText("0");
        }
    }

    /**
     * EventBus handler, run on the main thread, that asks the presenter to bind the push account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PushAccountEvent event) {
        presenter.pushAccountBind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCloseEvent event) {
        // Skips the redirect while the activity is already closing, so a second LoginCloseEvent
        // does not open the login screen twice.
        if (isFinishing()) return;
        Intent user = new Intent(getContext(), LoginActivity.class);
        startActivity(user);
        this.finish();
    }

    /**
     * Double press to exit, for first presses of back only. Example: a press at t=10000 with
     * firstTime 0 gives 10000 > 2000, so the toast shows, firstTime becomes 10000, and the key is
     * consumed. A press at 11500 gives 1500, so finishActivity runs. A press at 12001 instead
     * gives 2001 and only shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键的事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2 * 1000) {
                ToastUtil.showToast("再按一次退出程序~");
                firstTime = secondTime;
                return true;
            } else {
                // After finishActivity, control falls through to super.onKeyDown with the same
                // back event.
                finishActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Repeats the query for every range button that is checked. The day range uses the current
     * date for both the start and the end bound, while the other ranges start from DateUtil's
     * period start dates.
     */
    private void refreshStatisEvent(boolean isLoad) {
        Date endDate = new Date();
        if (dayRadio.isChecked()) {
            presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(endDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), isLoad);
        }
        if (weekRadio.isChecked()) {
            Date startDate = DateUtil.getWeekStartDate();
            presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(startDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), isLoad);
        }
        if (monthRadio.isChecked()) {
            Date startDate = DateUtil.getMonthStartDate();
            presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(startDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), isLoad);
        }
        if (yearRadio.isChecked()) {
            Date startDate = DateUtil.getYearStartDate();
            presenter.getStoreRecentCensus(DateUtil.DateToStringBeginOrEnd(startDate, true), DateUtil.DateToStringBeginOrEnd(endDate, false), isLoad);
        }
    }

    /**
     * Builds a modal privacy dialog. Outside touches do not close it, so the only ways out are the
     * two buttons: cancel closes the activity, and confirm records consent.
     */
    private void showPrivateDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);//点击dialog区域外不关闭
        builder.setDialoglocation(10);// dialog位置

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.home_private_dialog_layout, null);
        TextView contentView = dialogView.findViewById(R.id.message);
        TextView btnCancel = dialogView.findViewById(com.calridex.yigong.common.R.id.btnCancel);
        TextView btnConfirm = dialogView.findViewById(com.calridex.yigong.common.R.id.btnConfirm);

        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append(getString(R.string.private_dialog_text));
        NoLineClickableSpan clickableSpan = new NoLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/account/private/agreement/activity")
                        .withString("title", "用户协议及隐私政策")
                        .withString("name", "用户协议")
                        .navigation();
            }
        };
        NoLineClickableSpan clickableSpan2 = new NoLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/account/private/agreement/activity")
                        .withString("title", "用户协议及隐私政策")
                        .withString("name", "用户协议")
                        .navigation();
            }
        };
        // The spans cover fixed character ranges, 133 to 140 and 141 to 146, of
        // private_dialog_text. If that string's text changes, these offsets must change with it.
        // Both links open the same agreement route with the same extras.
        builder2.setSpan(clickableSpan, 133, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(clickableSpan2, 141, 146, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#338bff")), 133, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#338bff")), 141, 146, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the clickable spans to react to taps, and a transparent
        // highlight hides the tap highlight.
        contentView.setHighlightColor(Color.TRANSPARENT);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder2);

        builder.setView(dialogView);

        //最后create出来即可。
        Dialog dialog = builder.create();
        dialog.show();
        // The button listeners are attached after show(). This works because the views were found
        // earlier from dialogView and are held in local variables.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishActivity();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores consent under "privateFlag". From then on, setData and the store info
                // callback stop showing this dialog, and onResume refreshes again.
                SPUtils.put(getContext(), "privateFlag", true);
                dialog.dismiss();
            }
        });

    }
}
