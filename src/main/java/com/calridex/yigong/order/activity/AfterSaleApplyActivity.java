/*
 * Screen for requesting after-sale service on one ordered item. It reads the product and order id
 * from the launching intent, asks the presenter for the item's after-sale details, and fills the
 * product card and the quantity limit from the reply in afterSaleApply. The user picks a type and
 * a reason from bottom dialogs, sets the quantity with the text field or the plus and minus
 * buttons, and adds evidence photos through the photo picker. The photos are uploaded at once, and
 * the returned names are kept for the submit request. btnSubmit checks every input against the
 * stored reply before sending; on success it opens the after-sale list and closes this screen.
 */
package com.calridex.yigong.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.GlideEngine;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.order.AfterSaleApplyResponse;
import com.calridex.yigong.middleware.entity.order.TypeInfo;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.middleware.request.order.AfterSaleApplyRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleApplySubmitRequest;
import com.calridex.yigong.middleware.type.AfterSaleReason;
import com.calridex.yigong.middleware.type.AfterSaleType;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;
import com.calridex.yigong.order.adapter.AfterSaleApplyDialogAdapter;
import com.calridex.yigong.order.adapter.AfterSalePicAdapter;
import com.calridex.yigong.order.event.AddPicEvent;
import com.calridex.yigong.order.mvp.contract.AfterSaleApplyContract;
import com.calridex.yigong.order.mvp.model.AfterSaleApplyModel;
import com.calridex.yigong.order.mvp.presenter.AfterSaleApplyPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleApplyActivity extends BaseMvpActivity<AfterSaleApplyModel, AfterSaleApplyContract.View, AfterSaleApplyPresenter>
        implements AfterSaleApplyContract.View {
    @BindView(R2.id.activityTag)
    TextView activityTag;
    @BindView(R2.id.pic)
    ImageView pic;
    @BindView(R2.id.productName)
    TextView productName;
    @BindView(R2.id.productSpeci)
    TextView productSpeci;
    @BindView(R2.id.apply)
    TextView apply;
    @BindView(R2.id.productBrand)
    TextView productBrand;
    @BindView(R2.id.recommendFlag)
    TextView recommendFlag;
    @BindView(R2.id.alias)
    TextView alias;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.num)
    TextView num;
    @BindView(R2.id.btnMinus)
    ImageView btnMinus;
    @BindView(R2.id.btnAdd)
    ImageView btnAdd;
    @BindView(R2.id.afterSaleType)
    TextView afterSaleType;
    @BindView(R2.id.afterSaleReason)
    TextView afterSaleReason;
    @BindView(R2.id.afterSaleNum)
    EditText afterSaleNum;
    @BindView(R2.id.afterSalePics)
    RecyclerView afterSalePics;

    /**
     * Holds the chosen after-sale type. It is preset in initView, so it is not null once the view
     * is set up.
     */
    private TypeInfo typeInfo1;
    /**
     * Holds the chosen reason. It stays null until the user picks one in the reason dialog, and
     * while it is null btnSubmit stops with a toast.
     */
    private TypeInfo typeInfo2;

    /**
     * Item passed in under the "data" extra; its goods type and branch id go into the detail,
     * upload and submit requests.
     */
    private CartProductInfo cartProductInfo;
    /**
     * Latest detail reply from the presenter, null until afterSaleApply receives one. While it is
     * null the quantity watcher keeps both stepper buttons disabled and btnSubmit fails its
     * availability check.
     */
    private AfterSaleApplyResponse response;
    private String orderId;
    /**
     * Names returned for uploaded evidence images. uploadSuccess replaces the list rather than
     * appending to it, and btnSubmit requires it to be non-empty.
     */
    private List<String> workspacePhotos = new ArrayList<>();
    /**
     * Photos last picked in the album, passed back as the preselection so that reopening the album
     * shows the current choice.
     */
    private List<Photo> resultPhotos = new ArrayList<>();
    private AfterSalePicAdapter picAdapter;

    @Override
    public AfterSaleApplyPresenter injectPresenter() {
        return new AfterSaleApplyPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.after_sale_apply_layout;
    }

    @Override
    public void initData() {
        // Either extra may be absent; setData checks both and shows an error toast instead of
        // requesting details.
        cartProductInfo = (CartProductInfo) getIntent().getSerializableExtra("data");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initView() {
        setTitle("申请售后");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // The adapter starts empty; uploadSuccess fills it with the picture list from the upload
        // reply.
        picAdapter = new AfterSalePicAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        afterSalePics.setLayoutManager(linearLayoutManager);
        afterSalePics.setAdapter(picAdapter);
        // Presetting return-and-refund lets the type check in btnSubmit pass even if the type
        // dialog is never opened.
        typeInfo1 = new TypeInfo(AfterSaleType.RETURN.getType(), "退货退款");
        afterSaleType.setText(typeInfo1.getName());
        afterSaleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher keeps the typed quantity in range and the stepper buttons in step
                // with it. Each setText here re-enters this method with the corrected value, so an
                // early return leaves the final button state to that nested call. Example: with 5
                // available, typing 8 sets the text to "5", and the nested call sees n == 5 and
                // disables add.
                if (!TextUtils.isEmpty(s.toString())) {
                    int n = Integer.valueOf(s.toString());
                    // Zero or a negative value is replaced by 1, and setSelection(1) puts the
                    // cursor after that single digit.
                    if(n <= 0){
                        afterSaleNum.setText(String.valueOf(1));
                        afterSaleNum.setSelection(1);
                        return;
                    }
                    if (n <= 1) {
                        btnMinus.setEnabled(false);
                    } else {
                        btnMinus.setEnabled(true);
                    }
                    // Clamp the quantity to what is still available for after-sale
                    if(response != null && response.getAvailableQty() > 0){
                        if (n > response.getAvailableQty()) {
                            afterSaleNum.setText(String.valueOf(response.getAvailableQty()));
                            afterSaleNum.setSelection(String.valueOf(response.getAvailableQty()).length());
                            return;
                        } else if (n >= response.getAvailableQty()) {
                            btnAdd.setEnabled(false);
                        } else {
                            btnAdd.setEnabled(true);
                        }
                    }else{
                        // With no reply or no positive availability, stepping is turned off
                        // completely; typed values are then caught by btnSubmit.
                        btnMinus.setEnabled(false);
                        btnAdd.setEnabled(false);
                    }
                } else {
                    // An empty field disables both buttons, so a click cannot make btnMinus or
                    // btnAdd parse an empty string.
                    btnMinus.setEnabled(false);
                    btnAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both buttons start disabled until afterSaleApply supplies the limit.
        btnAdd.setEnabled(false);
        btnMinus.setEnabled(false);
    }

    @Override
    public void setData() {
        activityTag.setVisibility(View.GONE);
        recommendFlag.setVisibility(View.GONE);
        if (cartProductInfo != null && !TextUtils.isEmpty(orderId)) {
            // The request carries the order id, goods type and branch id, and the presenter
            // delivers its reply to afterSaleApply.
            AfterSaleApplyRequest request = new AfterSaleApplyRequest();
            request.setFromOrderId(orderId);
            request.setGoodsType(cartProductInfo.getGoodsType());
            request.setGoodsBranchId(cartProductInfo.getGoodsBranchId());
            presenter.afterSaleApply(request);
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    @Override
    public void submitSuccess() {
        // The list screen opens and this one finishes, so Back does not return to the filled-in
        // form.
        startActivity(new Intent(getContext(), AfterSaleListActivity.class));
        finish();
    }

    @Override
    public void afterSaleApply(AfterSaleApplyResponse response) {
        if (response != null) {
            // Stored so the quantity watcher and btnSubmit can check against its available
            // quantity.
            this.response = response;
            price.setText(DisplayUtil.changTVsize(response.getPrice()));
            productName.setText(response.getGoodsName() == null ? "" : response.getGoodsName());
            PicUtil.showProductPic(response.getGoodsGridImageUrl(), pic);
            // Each text attribute shows a dash after its label when the reply leaves it empty.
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
            // Shows the available quantity after an "x", e.g. "x3" for three units.
            num.setText("x" + response.getAvailableQty());
            // Minus starts disabled, and add is enabled only when more than one unit is available;
            // with exactly 1 available both stay off. Setting button states here does not run the
            // watcher, so the field's current text is not re-clamped.
            btnMinus.setEnabled(false);
            if (this.response.getAvailableQty() <= 1) {
                btnAdd.setEnabled(false);
            } else {
                btnAdd.setEnabled(true);
            }
            // Puts the cursor after the last character of the field.
            afterSaleNum.setSelection(afterSaleNum.getText().length());
        }
    }

    @Override
    public void uploadSuccess(List<PicInfo> list) {
        // Only the names are kept for submission, while the full PicInfo list drives the
        // thumbnails.
        List<String> data = new ArrayList<>();
        for (PicInfo info : list) {
            data.add(info.getName());
        }
        workspacePhotos = data;
        picAdapter.refresh(list);
    }

    @OnClick(R2.id.btnMinus)
    public void btnMinus(View view) {
        // The watcher enables this button only when the value is above 1 and a positive limit is
        // known. Setting the text runs the watcher again, which updates both buttons for the new
        // value.
        int num = Integer.valueOf(afterSaleNum.getText().toString());
        num = num - 1;
        afterSaleNum.setText(String.valueOf(num));
        afterSaleNum.setSelection(String.valueOf(num).length());
    }

    @OnClick(R2.id.btnAdd)
    public void btnAdd(View view) {
        // The watcher disables add once the value reaches the available quantity, and setting the
        // text re-runs it, which would clamp anything larger.
        int num = Integer.valueOf(afterSaleNum.getText().toString());
        num = num + 1;
        afterSaleNum.setText(String.valueOf(num));
        afterSaleNum.setSelection(String.valueOf(num).length());
    }

    @OnClick(R2.id.btnSubmit)
    public void btnSubmit(View view) {
        // The checks run in order and stop at the first failure with a toast: type, reason,
        // non-empty quantity, positive availability, quantity within availability, then at least
        // one uploaded photo.
        if (typeInfo1 == null) {
            ToastUtil.showToast("请选择售后类型");
            return;
        }
        if (typeInfo2 == null) {
            ToastUtil.showToast("请选择售后原因");
            return;
        }
        if (TextUtils.isEmpty(afterSaleNum.getText().toString())) {
            ToastUtil.showToast("请输入售后商品数量");
            return;
        }

        // Checks that some quantity is available and that the typed value does not exceed it.
        int qty = response == null ? 0 : response.getAvailableQty();
        if (qty < 1) {
            ToastUtil.showToast("可售后商品数量必须大于0");
            return;
        }
        if (Integer.valueOf(afterSaleNum.getText().toString()) > qty) {
            ToastUtil.showToast("售后商品数量不能超过可售后数量");
            return;
        }
        if (workspacePhotos == null || workspacePhotos.size() <= 0) {
            ToastUtil.showToast("请上传凭证");
            return;
        }
        AfterSaleApplySubmitRequest request = new AfterSaleApplySubmitRequest();
        request.setEvidenceImages(workspacePhotos);
        request.setFromOrderId(orderId);
        request.setGoodsBranchId(cartProductInfo.getGoodsBranchId());
        request.setGoodsType(cartProductInfo.getGoodsType());
        request.setReason(typeInfo2.getType());
        request.setType(typeInfo1.getType());
        // The quantity is sent as the raw text of the field.
        request.setQty(afterSaleNum.getText().toString());
        presenter.afterSaleApplySubmit(request);
    }

    @OnClick(R2.id.afterSaleTypeLayout)
    public void afterSaleTypeLayout(View view) {
        List<TypeInfo> dataList = new ArrayList<>();
        // Only one type is offered, so the dialog can only re-select return-and-refund.
        dataList.add(new TypeInfo(AfterSaleType.RETURN.getType(), AfterSaleType.RETURN.getName()));
        showListDialog("售后类型", dataList, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int index) {
                typeInfo1 = dataList.get(index);
                afterSaleType.setText(typeInfo1.getName());
            }
        }, afterSaleType.getText().toString());
    }

    @OnClick(R2.id.afterSaleReasonLayout)
    public void afterSaleReasonLayout(View view) {
        List<TypeInfo> dataList = new ArrayList<>();
        // Five reasons are offered; each TypeInfo pairs the reason code sent on submit with the
        // label shown in the dialog.
        dataList.add(new TypeInfo(AfterSaleReason.WRONGORDER.getReason(), AfterSaleReason.WRONGORDER.getName()));
        dataList.add(new TypeInfo(AfterSaleReason.NOTMATCHPRODUCT.getReason(), AfterSaleReason.NOTMATCHPRODUCT.getName()));
        dataList.add(new TypeInfo(AfterSaleReason.OUTOFSTOCK.getReason(), AfterSaleReason.OUTOFSTOCK.getName()));
        dataList.add(new TypeInfo(AfterSaleReason.DELIVERYERROR.getReason(), AfterSaleReason.DELIVERYERROR.getName()));
        dataList.add(new TypeInfo(AfterSaleReason.OTHER.getReason(), AfterSaleReason.OTHER.getName()));
        showListDialog("售后原因", dataList, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int index) {
                typeInfo2 = dataList.get(index);
                afterSaleReason.setText(typeInfo2.getName());
            }
        }, afterSaleReason.getText().toString());
    }

    /**
     * Marks the entry whose name equals checkStr so that the dialog shows the current choice; an
     * empty checkStr marks nothing. Callers build a new list for each call, so no old flags carry
     * over. A tap moves the mark to the tapped entry, passes its index to the caller's listener
     * and closes the dialog.
     */
    public void showListDialog(String title, List<TypeInfo> dataList, BaseAdapter.OnItemClickListener onItemClickListener, String checkStr) {
        for (TypeInfo info : dataList) {
            if(!TextUtils.isEmpty(checkStr) && info.getName().equals(checkStr)){
                info.setCheckFlag(true);
            }
        }
        // The dialog slides in from the bottom and can be dismissed by touching outside it.
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this, 1.0F);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);
        dialogBuilder.setDialoglocation(11);

        View writeDialogView = LayoutInflater.from(this).inflate(R.layout.after_sale_apply_dialog_list_layout, null);

        TextView titleV = writeDialogView.findViewById(R.id.title);
        RecyclerView recyclerView = writeDialogView.findViewById(R.id.recycleView);
        TextView btnClose = writeDialogView.findViewById(R.id.btnClose);

        titleV.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AfterSaleApplyDialogAdapter adapter = new AfterSaleApplyDialogAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addAll(dataList);
        dialogBuilder.setView(writeDialogView);
        Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int index) {
                // All flags are cleared before the tapped entry is set, so only one entry is
                // marked at a time.
                for(TypeInfo info : dataList){
                    info.setCheckFlag(false);
                }
                dataList.get(index).setCheckFlag(true);
                adapter.notifyDataSetChanged();
                onItemClickListener.onItemClick(o, index);
                dialog.dismiss();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void picChangeEvent(AddPicEvent event) {
        // On an AddPicEvent, delivered on the main thread, this opens the album with a camera
        // option and a limit of 3 photos, preselecting resultPhotos. The pick comes back to
        // onActivityResult under request code 101.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.calridex.yigong.fileprovider")
                .setCameraLocation(0)
                .setSelectedPhotos((ArrayList<Photo>) resultPhotos)
                .setCount(3)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An upload starts only for an OK result with request code 101 that carries at least one
        // photo.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderId", orderId)
                            .addFormDataPart("goodsBranchId", cartProductInfo.getGoodsBranchId());
                    File file = null;
                    for (Photo photo : resultPhotos) {
                        file = new File(photo.path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        builder.addFormDataPart("evidenceFiles", file.getName(), requestBody);
                    }
                    MultipartBody body = builder.build();
                    presenter.uploadAfterSalePics(body);
                    // The selection is saved only after the request is sent, so the next album
                    // opening preselects these photos.
                    this.resultPhotos = resultPhotos;
                }
            }
        }
    }
}
