/*
 * Lets the user change or delete an existing delivery address, reusing the add-address layout. The
 * AddressInfo passed as the "data" extra is the single shared record. setData fills the form from
 * it with null-safe values, the selector callback overwrites its area ids in place, btnSave copies
 * its id and area ids into an AddressSaveRequest for presenter.addressEdit, and the delete
 * confirmation sends its id to presenter.addressDelete. Both saveSuccess and deleteSuccess only
 * close the screen.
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

import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.CursorEditText;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.mvp.contract.AddressEditContract;
import com.calridex.yigong.me.mvp.model.AddressEditModel;
import com.calridex.yigong.me.mvp.presenter.AddressEditPresenter;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;
import com.calridex.yigong.middleware.view.AddressUtil;
import com.calridex.yigong.middleware.view.addressselector.bean.AreaInfo;
import com.calridex.yigong.middleware.view.addressselector.widget.OnAddressSelectedListener;

public class AddressEditActivity extends BaseMvpActivity<AddressEditModel, AddressEditContract.View,
        AddressEditPresenter> implements AddressEditContract.View {
    /**
     * Shared by setData, the selector callback, btnSave and the delete confirmation. The selector
     * changes this same object rather than replacing it.
     */
    private AddressInfo addressInfo;
    /**
     * Created on the first region tap and reused, so later taps only call show() on it.
     */
    private Dialog addressDialog;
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
    public AddressEditPresenter injectPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.address_add_layout;
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is missing, so addressInfo can be null.
        // setData and the delete action check for that.
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("data");
        repairFlag = getIntent().getBooleanExtra("repairFlag", false);
    }

    @Override
    public void initView() {
        setTitle("编辑收货地址");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // The toolbar's right text becomes the delete action, and initListener wires it up.
        rightText.setText("删除地址");
        // As on the add screen, repairFlag removes the default-address row, leaving switchView at
        // the value setData gave it.
        if (repairFlag) {
            defaultLayout.setVisibility(View.GONE);
        } else {
            defaultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs a confirmation. The listener passed to showMsgDialog is what
                // sends the delete request.
                DialogUtil.showMsgDialog(getContext(), "是否删除该地址", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without an AddressInfo there is no id to delete, so a toast is shown
                        // instead of calling the presenter.
                        if(addressInfo != null) {
                            presenter.addressDelete(addressInfo.getId());
                        }else{
                            ToastUtil.showToast("数据异常");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setData() {
        if (addressInfo != null) {
            // Null fields become "" so each input shows an empty value.
            receiName.setText(addressInfo.getContact() == null ? "" : addressInfo.getContact());
            receiTel.setText(addressInfo.getPhone() == null ? "" : addressInfo.getPhone());
            // Null names are swapped for "" before joining, because string concatenation would
            // otherwise insert the text null. For example, a missing street name gives "A/B/C/".
            receiLocal.setText((addressInfo.getProvinceName() == null ? "" : addressInfo.getProvinceName()) + "/" +
                    (addressInfo.getCityName() == null ? "" : addressInfo.getCityName()) +
                    "/" + (addressInfo.getCountyName() == null ? "" : addressInfo.getCountyName()) + "/" +
                    (addressInfo.getStreetName() == null ? "" : addressInfo.getStreetName()));
            receiAddress.setText(addressInfo.getLocation() == null ? "" : addressInfo.getLocation());
            // The switch starts from the stored default flag, so saving without touching it keeps
            // that flag.
            switchView.setChecked(addressInfo.isDefaultFlag());
        }
    }

    @OnClick(R2.id.btnSave)
    public void btnSave(View view) {
        // The same four checks as the add screen, stopping at the first failure.
        if (TextUtils.isEmpty(receiName.getText().toString())) {
            ToastUtil.showToast("收货人不能为空");
            return;
        }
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
        // Unlike the add screen, the request carries the existing address id.
        request.setId(addressInfo.getId());
        request.setContact(receiName.getText().toString());
        request.setPhone(receiTel.getText().toString());
        request.setLocation(receiAddress.getText().toString());
        // These are the original area ids unless the selector callback has since overwritten them.
        request.setProvinceId(addressInfo.getProvinceId());
        request.setCityId(addressInfo.getCityId());
        request.setCountyId(addressInfo.getCountyId());
        request.setStreetId(addressInfo.getStreetId());
        request.setDefaultFlag(switchView.isChecked());
        presenter.addressEdit(request);
    }

    @OnClick(R2.id.localLayout)
    public void localLayout(View view) {
        if (addressDialog == null) {
            addressDialog = AddressUtil.getInstance().showAddressSelectorDialog(AddressEditActivity.this, new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(AreaInfo province, AreaInfo city, AreaInfo county, AreaInfo street) {
                    // Ids are written into the passed-in AddressInfo, so a later save sends the
                    // new area while the other fields come from the form.
                    addressInfo.setProvinceId(province.getId());
                    addressInfo.setCityId(city.getId());
                    addressInfo.setCountyId(county.getId());
                    addressInfo.setStreetId(street.getId());
                    // Here the names are joined with no separator. For example, A, B, C and D give
                    // "ABCD".
                    receiLocal.setText(province.getName() + city.getName() + county.getName() + street.getName());
                }
            }, "请选择您的收货地址");
        } else {
            addressDialog.show();
        }
    }

    /**
     * No event is posted here, unlike the add screen, so the result is only the closed screen.
     */
    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public void deleteSuccess() {
        finish();
    }
}
