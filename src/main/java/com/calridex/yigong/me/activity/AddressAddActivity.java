/*
 * Lets the user enter a new delivery address and sends it to the server through the presenter. The
 * "repairFlag" intent extra, read in initData, decides in initView whether the default-address row
 * is shown. Tapping the region row opens an area selector dialog. Its callback stores the four
 * area ids in addressInfo and writes the joined area names into receiLocal. btnSave checks the
 * four inputs, copies them and those ids into an AddressSaveRequest, and calls
 * presenter.addressSave. When saveSuccess is called, the returned id is posted on EventBus as an
 * AddAddressEvent and the screen closes.
 */
package com.calridex.yigong.me.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.CursorEditText;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.mvp.contract.AddressSaveContract;
import com.calridex.yigong.me.mvp.model.AddressSaveModel;
import com.calridex.yigong.me.mvp.presenter.AddressSavePresenter;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.event.AddAddressEvent;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;
import com.calridex.yigong.middleware.view.AddressUtil;
import com.calridex.yigong.middleware.view.addressselector.bean.AreaInfo;
import com.calridex.yigong.middleware.view.addressselector.widget.OnAddressSelectedListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/address/add/activity")
public class AddressAddActivity extends BaseMvpActivity<AddressSaveModel, AddressSaveContract.View,
        AddressSavePresenter> implements AddressSaveContract.View {
    private String key;
    /**
     * Built on the first tap of the region row and kept, so later taps reuse the same dialog
     * instead of building a new one.
     */
    private Dialog addressDialog;
    /**
     * Stays null until the selector callback runs. In this class only that callback sets
     * receiLocal's text, so btnSave's empty-region check stops the save before this field is read.
     */
    private AddressInfo addressInfo;
    /**
     * Defaults to false when the caller passes no "repairFlag" extra.
     */
    private boolean repairFlag = false;
    @BindView(R2.id.receiName)
    CursorEditText receiName;
    @BindView(R2.id.receiTel)
    CursorEditText receiTel;
    @BindView(R2.id.receiLocal)
    TextView receiLocal;
    @BindView(R2.id.receiAddress)
    CursorEditText receiAddress;
    @BindView(R2.id.switchView)
    Switch switchView;
    @BindView(R2.id.defaultLayout)
    ConstraintLayout defaultLayout;

    @Override
    public AddressSavePresenter injectPresenter() {
        return new AddressSavePresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.address_add_layout;
    }

    @Override
    public void initData() {
        key = getIntent().getStringExtra("data");
        repairFlag = getIntent().getBooleanExtra("repairFlag",false);
    }

    @Override
    public void initView() {
        setTitle("添加收货地址");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // With repairFlag the whole default row is GONE, so the user cannot toggle switchView, and
        // btnSave sends the switch's untouched state.
        if(repairFlag){
            defaultLayout.setVisibility(View.GONE);
        }else{
            defaultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData() {

    }

    @OnClick(R2.id.btnSave)
    public void btnSave(View view) {
        // The checks run in screen order and return at the first failure, so each tap shows at
        // most one of these toasts.
        if (TextUtils.isEmpty(receiName.getText().toString())) {
            ToastUtil.showToast("收货人不能为空");
            return;
        }
        // A number rejected by verifyPhone stops the save, but this branch shows no toast of its
        // own.
        if(!InputVerify.verifyPhone(receiTel.getText().toString())){
            return;
        }
        if (TextUtils.isEmpty(receiLocal.getText().toString())) {
            ToastUtil.showToast("所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(receiAddress.getText().toString())) {
            ToastUtil.showToast("详细不能为空");
            return;
        }
        AddressSaveRequest request = new AddressSaveRequest();
        request.setContact(receiName.getText().toString());
        request.setPhone(receiTel.getText().toString());
        request.setLocation(receiAddress.getText().toString());
        // addressInfo is set here because receiLocal was non-empty, which in this class only
        // follows a selector pick.
        request.setProvinceId(addressInfo.getProvinceId());
        request.setCityId(addressInfo.getCityId());
        request.setCountyId(addressInfo.getCountyId());
        request.setStreetId(addressInfo.getStreetId());
        // The default flag comes straight from the switch, even when its row is hidden.
        request.setDefaultFlag(switchView.isChecked());
        presenter.addressSave(request);
    }

    @OnClick(R2.id.localLayout)
    public void localLayout(View view) {
        if (addressDialog == null) {
            // The first tap builds the dialog through AddressUtil and makes no separate show()
            // call. Later taps just show the stored dialog again.
            addressDialog = AddressUtil.getInstance().showAddressSelectorDialog(AddressAddActivity.this, new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(AreaInfo province, AreaInfo city, AreaInfo county, AreaInfo street) {
                    // A new AddressInfo replaces any earlier pick, so all four ids always come
                    // from one selection.
                    addressInfo = new AddressInfo();
                    addressInfo.setProvinceId(province.getId());
                    addressInfo.setCityId(city.getId());
                    addressInfo.setCountyId(county.getId());
                    addressInfo.setStreetId(street.getId());
                    // Names are joined with slashes. For example, province A, city B, county C and
                    // street D give "A/B/C/D".
                    receiLocal.setText(province.getName() + "/" + city.getName() + "/" + county.getName() + "/" + street.getName());
                }
            }, "请选择您的收货地址");
        } else {
            addressDialog.show();
        }
    }

    @Override
    public void saveSuccess(String id) {
        // The event is posted before finish(), so any subscriber to AddAddressEvent receives the
        // id of the newly saved address.
        EventBus.getDefault().post(new AddAddressEvent(id));
        finish();
    }
}
