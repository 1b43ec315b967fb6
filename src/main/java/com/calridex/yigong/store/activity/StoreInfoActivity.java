/*
 * Shows a read-only summary of one store: status, name, phone numbers, contact, description,
 * region path, street address and three percentage ratios. The store record comes from the "data"
 * intent extra in initData. If that extra is missing, initView asks the presenter for the store,
 * and setData(StoreInfoResponse) keeps whatever record is handed back and repaints. setData() does
 * all the painting, and it leaves every view untouched while the record is null.
 */
package com.calridex.yigong.store.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.middleware.entity.me.ResidenceInfo;
import com.calridex.yigong.middleware.entity.store.BenefitRatios;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.mvp.contract.StoreInfoContract;
import com.calridex.yigong.store.mvp.model.StoreInfoModel;
import com.calridex.yigong.store.mvp.presenter.StoreInfoPresenter;

public class StoreInfoActivity extends BaseMvpActivity<StoreInfoModel, StoreInfoContract.View, StoreInfoPresenter> implements StoreInfoContract.View {

    @BindView(R2.id.state)
    TextView state;
    @BindView(R2.id.storeName)
    TextView storeName;
    @BindView(R2.id.storeTel)
    TextView storeTel;
    @BindView(R2.id.storeLink)
    TextView storeLink;
    @BindView(R2.id.phone)
    TextView phone;
    @BindView(R2.id.shopLocal)
    TextView shopLocal;
    @BindView(R2.id.shopAddress)
    TextView shopAddress;
    @BindView(R2.id.storeIntro)
    TextView storeIntro;
    @BindView(R2.id.issueRate)
    TextView issueRate;
    @BindView(R2.id.repairRate)
    TextView repairRate;
    @BindView(R2.id.geneRate)
    TextView geneRate;

    /**
     * Store record on screen; null until it comes from the intent or from
     * setData(StoreInfoResponse).
     */
    private StoreInfoResponse response;

    @Override
    public StoreInfoPresenter injectPresenter() {
        return new StoreInfoPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_info_act_layout;
    }

    @Override
    public void initData() {
        // The cast needs the caller to have put a StoreInfoResponse, or nothing, under "data"; a
        // missing extra leaves response null.
        response = (StoreInfoResponse) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        setTitle("店铺信息");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // Fetches only when no record came with the intent, so opening from the manage screen with
        // data avoids a second request.
        if (response == null) presenter.getStoreInfo();
    }

    @Override
    public void setData() {
        if (response != null) {

            // "Online", "Offline" and "Frozen" each get their own label, while null, empty or any
            // other status shows the unknown label.
            if (!TextUtils.isEmpty(response.getState())) {
                switch (response.getState()) {
                    case "Online":
                        state.setText("已上线");
                        break;
                    case "Offline":
                        state.setText("已下线");
                        break;
                    case "Frozen":
                        state.setText("已冻结");
                        break;
                    default:
                        state.setText("未知");
                        break;
                }
            } else {
                state.setText("未知");
            }
            // Each text falls back to an empty string, so a null field clears the view instead of
            // printing "null".
            storeName.setText(response.getName() == null ? "" : response.getName());
            storeTel.setText(response.getTelephone() == null ? "" : response.getTelephone());
            phone.setText(response.getCellphone() == null ? "" : response.getCellphone());
            storeLink.setText(response.getContact() == null ? "" : response.getContact());
            storeIntro.setText(response.getBrief() == null ? "" : response.getBrief());
            if (response.getAddress() != null) {
                ResidenceInfo info = response.getAddress();
                // The region line is written only when a province name exists; city, county and
                // street then fill their slots or stay empty, so province "P" with no city gives
                // "P//county/street". Without a province the view keeps its layout text.
                if (info != null && info.getProvinceName() != null) {
                    shopLocal.setText(info.getProvinceName() + "/" + (info.getCityName() == null ? "" : info.getCityName())
                            + "/" + (info.getCountyName() == null ? "" : info.getCountyName())
                            + "/" + (info.getStreetName() == null ? "" : info.getStreetName()));
                }
                shopAddress.setText(info.getLocation() == null ? "" : info.getLocation());
            }
            if (response.getBenefitRatios() != null) {
                BenefitRatios benefitRatios = response.getBenefitRatios();
                // Ratios are held as fractions and shown as percentages through double arithmetic,
                // so 0.05 becomes "5.0%" and 0.5 becomes "50.0%".
                issueRate.setText(benefitRatios.getSubstitute() * 100.0 + "%");
                repairRate.setText(benefitRatios.getRecommendation() * 100.0 + "%");
                geneRate.setText(benefitRatios.getMaintenance() * 100.0 + "%");
            }
        }
    }

    /**
     * Presenter callback that keeps the record for later repaints, then repaints at once.
     */
    @Override
    public void setData(StoreInfoResponse response) {
        this.response = response;
        setData();
    }
}
