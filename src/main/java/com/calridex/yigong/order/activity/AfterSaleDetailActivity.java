/*
 * Shows one after-sale request in detail and lets the user withdraw it while it is still waiting.
 * initData reads the AfterSaleInfo from the intent, and setData() uses its id and type to ask the
 * presenter for the detail. The presenter answers through setData(response), which fills the
 * product card, the status text and the dates, and hands the evidence image URLs to picAdapter. A
 * MessageRefreshEvent or a successful cancel calls setData() again to fetch the detail anew, and a
 * ShowPicEvent opens a preview of the adapter's images. setData(response) relies on initView
 * having created picAdapter first.
 */
package com.calridex.yigong.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.calridex.yigong.common.activity.PreviewPhotosActivity;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.order.AfterSaleDetailResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleInfo;
import com.calridex.yigong.middleware.event.MessageRefreshEvent;
import com.calridex.yigong.middleware.request.order.AfterSaleDetailRequest;
import com.calridex.yigong.middleware.type.AfterSaleReason;
import com.calridex.yigong.middleware.type.AfterSaleState;
import com.calridex.yigong.middleware.type.AfterSaleType;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.adapter.AfterSaleDetailPicAdapter;
import com.calridex.yigong.order.event.ShowPicEvent;
import com.calridex.yigong.order.mvp.contract.AfterSaleDetailContract;
import com.calridex.yigong.order.mvp.model.AfterSaleDetailModel;
import com.calridex.yigong.order.mvp.presenter.AfterSaleDetailPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/after/sale/detail/activity")
public class AfterSaleDetailActivity extends BaseMvpActivity<AfterSaleDetailModel, AfterSaleDetailContract.View, AfterSaleDetailPresenter> implements AfterSaleDetailContract.View {

    /**
     * Record passed in through the intent. Its id and type key every detail request, and its id is
     * what a cancel withdraws. While it is null, no request is sent and the submit button only
     * shows a toast.
     */
    private AfterSaleInfo afterSaleInfo;
    @BindView(R.id.activityTag)
    TextView activityTag;
    @BindView(R.id.recommendFlag)
    TextView recommendFlag;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productSpeci)
    TextView productSpeci;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.productBrand)
    TextView productBrand;
    @BindView(R.id.alias)
    TextView alias;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.stateDescText)
    TextView stateDescText;
    @BindView(R.id.stateDesc)
    TextView stateDesc;
    @BindView(R.id.afterSaleNo)
    TextView afterSaleNo;
    @BindView(R.id.afterSaleType)
    TextView afterSaleType;
    @BindView(R.id.afterSaleReason)
    TextView afterSaleReason;
    @BindView(R.id.afterSaleNum)
    TextView afterSaleNum;
    @BindView(R.id.afterSaleAmount)
    TextView afterSaleAmount;
    @BindView(R.id.afterSaleApplyDate)
    TextView afterSaleApplyDate;
    @BindView(R.id.afterSaleCheckDateText)
    TextView afterSaleCheckDateText;
    @BindView(R.id.afterSaleCheckDate)
    TextView afterSaleCheckDate;
    @BindView(R.id.afterSaleCompletedDateText)
    TextView afterSaleCompletedDateText;
    @BindView(R.id.afterSaleCompletedDate)
    TextView afterSaleCompletedDate;
    @BindView(R.id.afterSalePics)
    RecyclerView afterSalePics;
    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.line)
    View line;

    /**
     * Holds the evidence image URLs for the current response. ShowPicEvent reads them back from
     * here to build the preview list.
     */
    private AfterSaleDetailPicAdapter picAdapter;

    @Override
    public AfterSaleDetailPresenter injectPresenter() {
        return new AfterSaleDetailPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.after_sale_detail_layout;
    }

    @Override
    public void initData() {
        // Matches the "data" extra that AfterSaleListActivity puts. If the extra is absent, the
        // field stays null and setData() sends nothing.
        afterSaleInfo = (AfterSaleInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        setTitle("售后详情");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Evidence pictures scroll as one horizontal row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        afterSalePics.setLayoutManager(manager);
        // Starts with no data; content arrives only through refresh in setData(response).
        picAdapter = new AfterSaleDetailPicAdapter(getContext(), null);
        afterSalePics.setAdapter(picAdapter);
    }

    @Override
    public void setData() {
        // The activity tag and recommend flag of the shared product card are hidden on this
        // screen, and this is reapplied on every reload.
        activityTag.setVisibility(View.GONE);
        recommendFlag.setVisibility(View.GONE);
        if (afterSaleInfo != null) {
            AfterSaleDetailRequest request = new AfterSaleDetailRequest();
            request.setId(afterSaleInfo.getId());
            request.setType(afterSaleInfo.getType());
            presenter.getAfterSaleDetail(request);
        }
    }

    /**
     * Delivered on the main thread and re-runs the whole fetch, so the screen picks up status
     * changes pushed elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        setData();
    }

    /**
     * Wraps each URL held by the adapter in a Photo whose path is that URL, keeping the adapter's
     * order. The event position is the index to open at: with three images and position 1, the
     * preview starts on the second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPicEvent event) {
        ArrayList<Photo> list = new ArrayList<>();
        for (String info : picAdapter.getDataList()) {
            Photo photo = new Photo();
            photo.path = info;
            list.add(photo);
        }
        PreviewPhotosActivity.start(this, event.getPosition(), list);
    }

    @Override
    public void setData(AfterSaleDetailResponse response) {
        // A null response leaves whatever was shown before untouched.
        if (response != null) {
            // 基本信息
            price.setText(DisplayUtil.changTVsize(response.getPrice()));
            productName.setText(response.getGoodsName() == null ? "" : response.getGoodsName());
            PicUtil.showProductPic(response.getGoodsGridImageUrl(), pic);
            // TextUtils.isEmpty treats null as empty, so a missing attribute shows its label
            // followed by "-".
            if (TextUtils.isEmpty(response.getGoodsSplicedAlias())) {
                alias.setText("别名：-");
            } else {
                alias.setText("别名：" + response.getGoodsSplicedAlias());
            }
            if (TextUtils.isEmpty(response.getGoodsSpec())) {
                productSpeci.setText("规格：-");
            } else {
                productSpeci.setText("规格：" + response.getGoodsSpec());
            }
            if (TextUtils.isEmpty(response.getGoodsApplyToModels())) {
                apply.setText("适用：-");
            } else {
                apply.setText("适用：" + response.getGoodsApplyToModels());
            }
            if (TextUtils.isEmpty(response.getGoodsBrand())) {
                productBrand.setText("品牌：-");
            } else {
                productBrand.setText("品牌：" + response.getGoodsBrand());
            }
            num.setText("");
            afterSaleNo.setText(response.getCode());
            state.setText(AfterSaleState.getName(response.getState()));
            // The state string is upper-cased before the enum lookup, so "waiting" maps to
            // WAITING. A null state or an unknown name throws, and the catch below handles it.
            try {
                switch (AfterSaleState.valueOf(response.getState().toUpperCase())) {
                    case WAITING:
                        stateDescText.setVisibility(View.GONE);
                        stateDesc.setText("等待商家审核，请耐心等候");
                        // WAITING is the only case that makes bottomLayout visible; every other
                        // case hides it.
                        bottomLayout.setVisibility(View.VISIBLE);
                        break;
                    case PASSED:
                        stateDescText.setVisibility(View.GONE);
                        stateDesc.setText("申请已通过，待商家确认后退款");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case COMPLETED:
                        stateDescText.setVisibility(View.GONE);
                        stateDesc.setText("商家已退款，请注意查收");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case REJECTED:
                        // The remark label appears only when a remark exists, and the remark
                        // itself, possibly null, becomes the description.
                        if (!TextUtils.isEmpty(response.getApproveRemark()))
                            stateDescText.setVisibility(View.VISIBLE);
                        else
                            stateDescText.setVisibility(View.GONE);
                        stateDesc.setText(response.getApproveRemark());
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case CANCELLED:
                    case CLOSED:
                        stateDescText.setVisibility(View.GONE);
                        stateDesc.setText("还需售后，请重新提交申请");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    default:
                        stateDescText.setVisibility(View.GONE);
                        stateDesc.setText("无");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                stateDescText.setVisibility(View.GONE);
                stateDesc.setText("无");
            }
            afterSaleType.setText(AfterSaleType.getName(response.getType()));
            afterSaleReason.setText(AfterSaleReason.getName(response.getReason()));
            // 售后信息
            afterSaleNum.setText(response.getQty() + "件");
            // The amount is joined directly after the currency sign, so 12.5 shows as "￥12.5".
            afterSaleAmount.setText("￥" + response.getRefundAmount());
            afterSaleApplyDate.setText(response.getCreatedDate() == null ? "" : response.getCreatedDate());
            // Each date row shows its label and value together, and only when that date is
            // non-empty. Completion is handled the same way below.
            if (TextUtils.isEmpty(response.getApprovedDate())) {
                afterSaleCheckDate.setVisibility(View.GONE);
                afterSaleCheckDateText.setVisibility(View.GONE);
            } else {
                afterSaleCheckDate.setVisibility(View.VISIBLE);
                afterSaleCheckDateText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(response.getCompletedDate())) {
                afterSaleCompletedDate.setVisibility(View.GONE);
                afterSaleCompletedDateText.setVisibility(View.GONE);
            } else {
                afterSaleCompletedDate.setVisibility(View.VISIBLE);
                afterSaleCompletedDateText.setVisibility(View.VISIBLE);
            }
            // Text is set even on hidden rows, with null turned into "", so a row that reappears
            // on a later reload never shows stale text.
            afterSaleCheckDate.setText(response.getApprovedDate() == null ? "" : response.getApprovedDate());
            afterSaleCompletedDate.setText(response.getCompletedDate() == null ? "" : response.getCompletedDate());
            picAdapter.refresh(response.getEvilenceImageUrls());
        }
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmit(View v) {
        if (afterSaleInfo != null)
            DialogUtil.showMsgDialog(getContext(), "确认撤销售后申请？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.afterSaleCancel(afterSaleInfo.getId());
                }
            });
        else
            ToastUtil.showToast("数据异常");
    }

    @Override
    public void cancelSuccess() {
        // Re-fetches instead of editing the views locally, so the server's new state drives the
        // display.
        setData();
    }
}
