/*
 * Lets the user pick one of their bank cards, request a verification code for it and submit that
 * code. Cards come from the intent's "data" extra. When that list is empty and a payment line id
 * is present, they come from the presenter instead, which answers through setData(list, id) or
 * onFail. selectCardInfo is the card used by the display, the code request and the submit, while
 * sendFlag and the countdown tie the code button to a successful send. A successful submit posts a
 * PayInfoCloseEvent and closes; the dialog's add button hands over to KhpayBankAddActivity.
 */
package com.calridex.yigong.cart.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.adapter.HkpayBankListAdapter;
import com.calridex.yigong.cart.event.PayInfoCloseEvent;
import com.calridex.yigong.cart.mvp.contract.KhpayBankListContract;
import com.calridex.yigong.cart.mvp.model.KhpayBankListModel;
import com.calridex.yigong.cart.mvp.presenter.KhpayBankListPresenter;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DataUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.request.cart.KhpaySendCaptchaRequest;
import com.calridex.yigong.middleware.request.cart.KhpaySubmitRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KhpayBankListActivity extends BaseMvpActivity<KhpayBankListModel, KhpayBankListContract.View, KhpayBankListPresenter> implements KhpayBankListContract.View {

    @BindView(R2.id.bankName)
    TextView bankName;
    @BindView(R2.id.tel)
    TextView tel;
    @BindView(R2.id.verCode)
    ClearEditText verCode;
    @BindView(R2.id.btnVerCode)
    TextView btnVerCode;
    // 是否已发送验证码
    private boolean sendFlag = false;
    private List<CardInfo> cardInfoList;
    private String paymentLineId;
    private boolean orderFlag;
    // 当前选中银行卡
    private CardInfo selectCardInfo;
    // 验证码发送倒计时
    private CountDownTimer timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnVerCode.setText(millisUntilFinished / 1000 + 1 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // The button is re-enabled only here, after sendSuccess disabled it.
            btnVerCode.setText("重新发送");
            btnVerCode.setEnabled(true);
        }
    };

    @Override
    public KhpayBankListPresenter injectPresenter() {
        return new KhpayBankListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.hkpay_bank_list_layout;
    }

    @Override
    public void initData() {
        setEveFlag(false);
        // The cast expects an ArrayList or no extra at all. A missing extra leaves the list null,
        // which setData treats like an empty one.
        cardInfoList = (ArrayList<CardInfo>) getIntent().getSerializableExtra("data");
        paymentLineId = getIntent().getStringExtra("paymentLineId");
        orderFlag = getIntent().getBooleanExtra("orderFlag", false);
        if (cardInfoList != null && cardInfoList.size() > 0) {
            // The first card passed in is marked selected by default.
            cardInfoList.get(0).setSelectFalg(true);
        }
    }

    @Override
    public void initView() {
        setTitle("银行卡列表");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
    }

    @Override
    public void setData() {
        // Fetches only when no cards were passed in; otherwise the first card passed in is shown
        // and selected.
        if (!TextUtils.isEmpty(paymentLineId) && (cardInfoList == null || cardInfoList.size() <= 0)) {
            presenter.khpayBankList(paymentLineId);
        }
        if (cardInfoList != null && cardInfoList.size() > 0) {
            setData(cardInfoList.get(0));
        }
    }

    @OnClick(R2.id.bankName)
    public void bankName(View view) {
        // With no cards loaded the tap does nothing, so the picker never opens on an empty list.
        if (cardInfoList != null && cardInfoList.size() > 0) {
            showBankListDialog();
        }
    }

    private void setData(CardInfo cardInfo) {
        // Marks this card selected without clearing the others; the dialog's item handler clears
        // them first.
        cardInfo.setSelectFalg(true);
        this.selectCardInfo = cardInfo;
        // The bank name and the account number as formatted by DataUtil.bankCard are joined by
        // four spaces and drawn in the same color through HTML font tags.
        String bankCardInfo = "<font color='#363636'>" + cardInfo.getPlantBankName() + "</font>" +
                "    <font color='#363636'>" + DataUtil.bankCard(cardInfo.getAccNo()) + "</font>";
        bankName.setText(Html.fromHtml(bankCardInfo));
        tel.setText(cardInfo.getTelephone());
    }

    @OnClick(R2.id.btnVerCode)
    public void btnVerCode(View view) {
        // Nothing is sent until a card is selected. The request carries the payment line id plus
        // the card's open id and bank type.
        if (selectCardInfo != null) {
            KhpaySendCaptchaRequest request = new KhpaySendCaptchaRequest();
            request.setPaymentLineId(paymentLineId);
            request.setOpenId(selectCardInfo.getOpenId());
            request.setBankType(selectCardInfo.getBankType());
            presenter.khpaySendCaptcha(request);
        }
    }

    @OnClick(R2.id.btnConfirm)
    public void btnConfirm(View view) {
        if (!sendFlag) {
            ToastUtil.showToast("请先发送验证码");
            return;
        }
        String code = verCode.getText().toString();
        // Exactly six characters are required; for example, a 5-character entry is rejected with a
        // toast and no request is made.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.showToast("请输入6位验证码");
            return;
        }
        // The submit repeats the send request's fields and adds the entered code.
        if (selectCardInfo != null) {
            KhpaySubmitRequest request = new KhpaySubmitRequest();
            request.setPaymentLineId(paymentLineId);
            request.setOpenId(selectCardInfo.getOpenId());
            request.setVerifyCode(code);
            request.setBankType(selectCardInfo.getBankType());
            presenter.khpaySubmit(request);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending ticks, which would otherwise keep writing to the button after the
        // screen is gone.
        timer.cancel();//关闭倒计时
    }

    @Override
    public void setData(List<CardInfo> cardInfoList, String paymentLineId) {
        this.cardInfoList = cardInfoList;
        if (cardInfoList != null && cardInfoList.size() > 0) {
            // Here the last card in the fetched list, not the first, becomes the selection. An
            // empty or null list is treated as failure and closes the screen.
            cardInfoList.get(cardInfoList.size() - 1).setSelectFalg(true);
            setData(cardInfoList.get(cardInfoList.size() - 1));
        } else {
            ToastUtil.showToast("支付失败");
            finish();
        }
    }

    @Override
    public void sendSuccess() {
        sendFlag = true;
        // Starting the countdown and disabling the button keeps the user from asking for another
        // code until onFinish.
        timer.start();
        btnVerCode.setEnabled(false);
    }

    @Override
    public void submitSuccess() {
        // Subscribers to PayInfoCloseEvent are told about the completed submit before this screen
        // finishes.
        EventBus.getDefault().post(new PayInfoCloseEvent());
        finish();
    }

    @Override
    public void onFail() {
        finish();
    }

    @Override
    public void onSubmitFail() {

    }

    private void showBankListDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(10);
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.hkpay_bank_list_dialog_layout, null);
        ImageView btnClose = layoutView.findViewById(R.id.btnClose);
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView);
        TextView btnAdd = layoutView.findViewById(R.id.btnAdd);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HkpayBankListAdapter bankListAdapter = new HkpayBankListAdapter(getContext());
        bankListAdapter.refresh(cardInfoList);
        recyclerView.setAdapter(bankListAdapter);
        builder.setView(layoutView);
        Dialog dialog = builder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a card hands the payment line id to the add screen and closes both the
                // dialog and this list.
                Intent intent = new Intent(getContext(), KhpayBankAddActivity.class);
                intent.putExtra("paymentLineId", paymentLineId);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        bankListAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Clearing every flag before setData marks the tapped card keeps exactly one card
                // selected.
                for (CardInfo cardInfo : cardInfoList) {
                    cardInfo.setSelectFalg(false);
                }
                setData(cardInfoList.get(position));
                dialog.dismiss();
            }
        });
    }
}
