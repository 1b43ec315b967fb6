/*
 * Shows the delivery details of a LogisticsInfo passed as the "data" extra, one read-only text
 * field per property. initData reads the extra and setData copies its fields into the views,
 * showing null values as blank. If the extra is absent, the views keep their layout defaults.
 */
package com.calridex.yigong.order.activity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calridex.store.R;
import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.middleware.entity.order.LogisticsInfo;

public class DeliveryActivity extends BaseActivity {

    @BindView(R.id.invoiceNo)
    TextView invoiceNo;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.remark)
    TextView remark;

    private LogisticsInfo logisticsInfo;

    @Override
    public int onBindLayout() {
        // Layout, colours and icon use the order module's R explicitly, because the imported R is
        // com.calridex.store.R, which only supplies the view ids.
        return com.calridex.yigong.order.R.layout.delivery_layout;
    }

    @Override
    public void initData() {
        // A missing extra leaves this null, and setData then fills nothing.
        logisticsInfo = (LogisticsInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        setTitle("配送方式");
        StatusBarUtils.setStatusBarMode(this, true, com.calridex.yigong.order.R.color.bg_color);
        mToolbar.setNavigationIcon(com.calridex.yigong.order.R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), com.calridex.yigong.order.R.color.bg_color));
    }

    @Override
    public void setData() {
        if (logisticsInfo != null) {
            // Each null property is shown as an empty string.
            invoiceNo.setText(logisticsInfo.getInvoiceNo() == null ? "" : logisticsInfo.getInvoiceNo());
            companyName.setText(logisticsInfo.getCompanyName() == null ? "" : logisticsInfo.getCompanyName());
            contact.setText(logisticsInfo.getContact() == null ? "" : logisticsInfo.getContact());
            phone.setText(logisticsInfo.getPhone() == null ? "" : logisticsInfo.getPhone());
            remark.setText(logisticsInfo.getRemark() == null ? "" : logisticsInfo.getRemark());
        }
    }

}
