/*
 * Developer screen that chooses which server host the app talks to, kept in shared preferences
 * under "hostUrl". setData reads the stored host and checks the matching radio button. The
 * product, staging and test radios each store a fixed host, while the local radio only reveals a
 * text field whose value btnSave stores. Every host change logs the user out and passes null to
 * RetrofitManager.setRetrofitManager. btnClear wipes all preferences, and a location path sends a
 * chosen area through TestPresenter.
 */
package com.calridex.yigong.me.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.mvp.contract.TestContract;
import com.calridex.yigong.me.mvp.model.TestModel;
import com.calridex.yigong.me.mvp.presenter.TestPresenter;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.config.API;
import com.calridex.yigong.middleware.request.home.UpdateLocationRequest;
import com.calridex.yigong.middleware.view.AddressUtil;
import com.calridex.yigong.middleware.view.addressselector.bean.AreaInfo;
import com.calridex.yigong.middleware.view.addressselector.widget.OnAddressSelectedListener;

@Route(path = "/me/test/activity")
public class TestActivity extends BaseMvpActivity<TestModel, TestContract.View, TestPresenter> implements TestContract.View {
    @BindView(R2.id.productRadio)
    RadioButton productRadio;
    @BindView(R2.id.stagingRadio)
    RadioButton stagingRadio;
    @BindView(R2.id.testRadio)
    RadioButton testRadio;
    @BindView(R2.id.localRadio)
    RadioButton localRadio;
    @BindView(R2.id.localEditText)
    ClearEditText localEditText;
    @BindView(R2.id.btnSave)
    TextView btnSave;
    @BindView(R2.id.btnUpdateLocation)
    TextView btnUpdateLocation;
    @BindView(R2.id.showText)
    TextView showText;

    /**
     * Built on the first btnUpdateLocation click and kept, so later clicks reuse the same dialog.
     */
    private Dialog addressDialog;

    @Override
    public TestPresenter injectPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.test_layout;
    }

    @Override
    public void initView() {
        setTitle("测试专用");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        productRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; a button losing its check gets isChecked
                // false and does nothing, so one switch runs one handler body.
                if (isChecked) {
                    // Logs out before the host changes, so no session from the previous server is
                    // carried over.
                    SPUtils.logout(getContext());
                    SPUtils.put(getContext(), "hostUrl", API.URL_HOST_SAVE_PRODUCT);
                    showText.setText("目前访问：" + API.URL_HOST_SAVE_PRODUCT);
                    localEditText.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    // Passed null on every host change, after the new value is stored.
                    RetrofitManager.setRetrofitManager(null);
                }
            }
        });

        stagingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.logout(getContext());
                    SPUtils.put(getContext(), "hostUrl", API.URL_HOST_SAVE_STAGING);
                    showText.setText("目前访问：" + API.URL_HOST_SAVE_STAGING);
                    localEditText.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    RetrofitManager.setRetrofitManager(null);
                }
            }
        });

        testRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.logout(getContext());
                    SPUtils.put(getContext(), "hostUrl", API.URL_HOST_SAVE_TEST);
                    showText.setText("目前访问：" + API.URL_HOST_SAVE_TEST);
                    localEditText.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    RetrofitManager.setRetrofitManager(null);
                }
            }
        });

        localRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.logout(getContext());
                    // Unlike the other three, nothing is stored here; the text shows the saved
                    // host, or the local default when none is saved, until btnSave writes the
                    // typed address.
                    showText.setText("目前访问：" + SPUtils.getHostUrl(getContext(), API.URL_HOST_SAVE_LOCAL));
                    localEditText.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.VISIBLE);
                    RetrofitManager.setRetrofitManager(null);
                }
            }
        });

        if (!SPUtils.isOwner(getContext())) {
            btnUpdateLocation.setVisibility(View.GONE);
        } else {
            btnUpdateLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setData() {
        // Passes URL_HOST_SAVE_TEST as the default, so with no saved hostUrl the text names the
        // test host and the third branch checks testRadio.
        showText.setText("目前访问：" + SPUtils.getHostUrl(getContext(), API.URL_HOST_SAVE_TEST));
        if (API.URL_HOST_SAVE_PRODUCT.equals(SPUtils.getHostUrl(getContext(), API.URL_HOST_SAVE_TEST))) {
            // setChecked fires the button's listener when its state changes, so selecting here
            // also runs that listener's logout, store and RetrofitManager reset.
            productRadio.setChecked(true);
        } else if (API.URL_HOST_SAVE_STAGING.equals(SPUtils.getHostUrl(getContext(), API.URL_HOST_SAVE_TEST))) {
            stagingRadio.setChecked(true);
        } else if (API.URL_HOST_SAVE_TEST.equals(SPUtils.getHostUrl(getContext(), API.URL_HOST_SAVE_TEST))) {
            testRadio.setChecked(true);
        } else {
            // Any stored host matching none of the three constants is treated as a local address.
            localRadio.setChecked(true);
        }
    }

    @OnClick(R2.id.btnSave)
    public void btnSave(View view) {
        // An empty field shows a toast and stores nothing; any non-empty text is stored exactly as
        // typed, with no format check.
        if (TextUtils.isEmpty(localEditText.getText().toString())) {
            ToastUtil.showToast("请输入要测试的地址");
            return;
        }
        SPUtils.logout(getContext());
        SPUtils.put(getContext(), "hostUrl", localEditText.getText().toString());
        showText.setText("目前访问：" + localEditText.getText().toString());
        RetrofitManager.setRetrofitManager(null);
        ToastUtil.showToast("保存成功");
    }

    @OnClick(R2.id.btnUpdateLocation)
    public void btnUpdateLocation(View view) {
        // First click: AddressUtil builds the dialog with the selection listener. Later clicks
        // only call show on that same dialog.
        if (addressDialog == null) {
            addressDialog = AddressUtil.getInstance().showAddressSelectorDialog(this, new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(AreaInfo province, AreaInfo city, AreaInfo county, AreaInfo street) {
                    // Copies the four selected area ids into one request and hands it to the
                    // presenter.
                    UpdateLocationRequest request = new UpdateLocationRequest();
                    request.setProvinceId(province.getId());
                    request.setCityId(city.getId());
                    request.setCountyId(county.getId());
                    request.setStreetId(street.getId());
                    presenter.updateLocation(request);
                }
            });
        } else {
            addressDialog.show();
        }
    }

    @OnClick(R2.id.btnClear)
    public void btnClear(View view) {
        // Wipes every stored preference, not only hostUrl, then shows the test host, the default
        // setData uses when nothing is saved.
        SPUtils.clear(getContext());
        RetrofitManager.setRetrofitManager(null);
        showText.setText("目前访问：" + API.URL_HOST_SAVE_TEST);
        ToastUtil.showToast("清除成功");
    }

    /**
     * Presenter callback; nothing is done on success.
     */
    @Override
    public void updateLocationSuccess() {

    }
}
