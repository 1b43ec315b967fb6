/*
 * Fills a RecyclerView with exactly two rows built from one UserInfoResponse. Position 0 is a
 * header with avatar, name and status label; position 1 is a panel with balance, freeze, coupon
 * and bean figures plus shortcut buttons. Binding and every click except the settings button first
 * read the stored auth value through SPUtils: an empty value switches the rows to placeholders and
 * sends clicks to the login route, and SPUtils.isOwner then splits owners from other users.
 * setData swaps the response and rebinds both rows, while picUrl keeps the avatar from reloading
 * unless its URL changes.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.util.AntiShake;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.activity.BalanceListActivity;
import com.calridex.yigong.me.activity.CouponListActivity;
import com.calridex.yigong.me.activity.FortuneCenterActivity;
import com.calridex.yigong.me.activity.FreezeCapitalActivity;
import com.calridex.yigong.me.activity.ReferralCodeActivity;
import com.calridex.yigong.me.event.PicChangeEvent;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

import org.greenrobot.eventbus.EventBus;

public class MeAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, for every SPUtils lookup and to start activities.
     */
    private Context context;
    /**
     * May be null until setData delivers data; both rows and the non-owner click flows handle that
     * case separately.
     */
    private UserInfoResponse response;
    /**
     * Shared by every click handler in both holders: each passes its view id to check and returns
     * early when check yields true.
     */
    private AntiShake oneClickUtil;
    /**
     * Reset to null whenever the default avatar is shown, so the next bind with data loads the
     * real picture again.
     */
    private String picUrl;//上次加载的头像地址

    public MeAdapter(Context context, UserInfoResponse response) {
        this.context = context;
        this.response = response;
        oneClickUtil = new AntiShake();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 (position 0) inflates the header layout; any other type gets the content
        // layout, matching getItemViewType.
        if (viewType == 0) {
            View topView = LayoutInflater.from(context).inflate(R.layout.me_fra_top_layout, parent, false);
            return new TopViewHolder(topView);
        } else {
            View meView = LayoutInflater.from(context).inflate(R.layout.me_fra_content_layout, parent, false);
            return new MeViewHolder(meView);
        }
    }

    /**
     * Both rows are drawn from the current response and auth value on every bind, so a rebind
     * through notifyDataSetChanged picks up any change in either.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to TopViewHolder holds because onCreateViewHolder builds that type for view
        // type 0.
        if (getItemViewType(position) == 0) {
            TopViewHolder viewHolder = (TopViewHolder) holder;
            // Three states: no stored auth shows the login prompt and default avatar; auth with no
            // response yet shows the fallback name and default avatar; auth with a response shows
            // real data.
            if (!TextUtils.isEmpty(SPUtils.getAuth(context))) {
                if (response != null) {
                    // E.g. picUrl "a" and a new URL "a": a rebind skips the reload; URL "b": the
                    // picture reloads and picUrl becomes "b". A null avatar URL leaves picUrl
                    // null, so that case loads on every bind.
                    if (picUrl == null || (picUrl != null && !picUrl.equals(response.getAvatarUrl()))) {//头像地址变化时才重新加载
                        picUrl = response.getAvatarUrl();
                        PicUtil.showHeadCirclePic(response.getAvatarUrl(), viewHolder.pic);
                    }
                    // Owners see the full name whenever it is non-empty; others see it only once
                    // state is exactly "Passed". Otherwise the cellphone is shown, or the fallback
                    // text when it is null. E.g. a non-owner in state "Waiting" with a full name
                    // still sees the phone number.
                    if (SPUtils.isOwner(context)) {
                        if (!TextUtils.isEmpty(response.getFullName())) {
                            viewHolder.userName.setText(response.getFullName());
                        } else {
                            viewHolder.userName.setText(response.getCellphone() != null ? response.getCellphone() : "(未填写个人信息)");
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getFullName()) && response.getState().equals("Passed")) {
                            viewHolder.userName.setText(response.getFullName());
                        } else {
                            viewHolder.userName.setText(response.getCellphone() != null ? response.getCellphone() : "(未填写个人信息)");
                        }
                    }
                    if (!SPUtils.isOwner(context)) {//师傅
                        viewHolder.grade.setVisibility(View.VISIBLE);
                        // States match exactly and case-sensitively: New, Waiting and Rejected
                        // share one label, and any unlisted state gets the default label.
                        switch (response.getState()) {
                            case "New":
                            case "Waiting":
                            case "Rejected":
                                viewHolder.grade.setText("未认证");
                                break;
                            case "Passed":
                                viewHolder.grade.setText("已认证");
                                break;
                            case "Disabled":
                                viewHolder.grade.setText("已禁用");
                                break;
                            case "Frozen":
                                viewHolder.grade.setText("已冻结");
                                break;
                            default:
                                viewHolder.grade.setText("未知");
                                break;
                        }
                    } else {//业主
                        viewHolder.grade.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.userName.setText("(未填写个人信息)");
                    viewHolder.grade.setVisibility(View.GONE);
                    viewHolder.pic.setImageResource(R.mipmap.me_head);
                    picUrl = null;
                }
            } else {
                viewHolder.grade.setVisibility(View.GONE);
                viewHolder.userName.setText("点击登录");
                viewHolder.pic.setImageResource(R.mipmap.me_head);
                picUrl = null;
            }
        } else {
            MeViewHolder viewHolder = (MeViewHolder) holder;
            // With stored auth the figures come from the response, or "0" each while none is
            // loaded; without auth every figure shows a dash.
            if (!TextUtils.isEmpty(SPUtils.getAuth(context))) {
                if (response != null) {//业主和师傅
                    // Each getter result goes to setText without formatting here, so what shows is
                    // exactly what the response carries.
                    viewHolder.balance.setText(response.getBalance());// 余额
                    viewHolder.freeze.setText(response.getPendingIncome());// 冻结资金
                    viewHolder.coupon.setText(response.getUsableCouponCount());// 优惠卷
                    viewHolder.bean.setText(response.getPoint());// 积分
                } else {
                    viewHolder.balance.setText("0");
                    viewHolder.freeze.setText("0");
                    viewHolder.coupon.setText("0");
                    viewHolder.bean.setText("0");
                }
            } else {
                viewHolder.balance.setText("—");
                viewHolder.freeze.setText("—");
                viewHolder.coupon.setText("—");
                viewHolder.bean.setText("—");
            }
        }
    }

    /**
     * Replaces the response and redraws both rows; picUrl survives, so the avatar is fetched again
     * only if the new response has a different URL.
     */
    public void setData(UserInfoResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    /**
     * Always two rows, header and content; both bind even while response is null.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Position 0 maps to type 0 (header) and any other position to type 1; with the count fixed at
     * 2, position 1 is the only type-1 row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pic)
        ImageView pic;
        @BindView(R2.id.userName)
        TextView userName;
        @BindView(R2.id.grade)
        TextView grade;

        /**
         * Binding in the constructor sets the fields before onBindViewHolder sees the holder; the
         * Unbinder that ButterKnife.bind returns is not kept here.
         */
        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.pic)
        public void pic(View view) {
            // Without auth, tapping the avatar does nothing; with auth it only posts a
            // PicChangeEvent on the default EventBus, and changing the picture is left to a
            // subscriber.
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            if (!TextUtils.isEmpty(SPUtils.getAuth(context))) {
                EventBus.getDefault().post(new PicChangeEvent());
            }
        }

        @OnClick(R2.id.userName)
        public void userName(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            // Acts only without auth, by opening login; with auth, tapping the name does nothing.
            if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ARouter.getInstance().build("/login/activity").navigation();
            }
        }

        @OnClick(R2.id.btnSetting)
        public void btnSetting(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            // The one handler with no auth check: settings open with state 0 whether or not auth
            // is stored.
            ARouter.getInstance().build("/home/setting/activity").withInt("state", 0).navigation();
        }
    }

    class MeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.balance)
        TextView balance;
        @BindView(R2.id.freeze)
        TextView freeze;
        @BindView(R2.id.coupon)
        TextView coupon;
        @BindView(R2.id.bean)
        TextView bean;

        public MeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Balance, freeze, coupon and fortune center build explicit intents and hand them to
         * gotoActivityByIntent, which opens login instead when no auth is stored.
         */
        @OnClick(R2.id.balanceLayout)
        public void balanceLayout(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            Intent intent = new Intent(context, BalanceListActivity.class);
            gotoActivityByIntent(intent);
        }

        @OnClick(R2.id.freezeLayout)
        public void freezeLayout(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            Intent intent = new Intent(context, FreezeCapitalActivity.class);
            gotoActivityByIntent(intent);
        }

        @OnClick(R2.id.couponLayout)
        public void couponLayout(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            Intent intent = new Intent(context, CouponListActivity.class);
            gotoActivityByIntent(intent);
        }

        @OnClick(R2.id.beanLayout)
        public void beanLayout(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            // Passing null means that without auth this opens login, and with auth the tap does
            // nothing.
            gotoActivityByIntent(null);
        }

        /**
         * gotoOrder, gotoWaitPayOrder, gotoWaitSendOrder and gotoWaitRecei open the same route
         * with state 0, 1, 2 and 3; gotoAfterSale uses its own route with state 0.
         */
        @OnClick(R2.id.gotoOrder)
        public void gotoOrder(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            gotoActivityByPath("/order/activity", 0);
        }

        @OnClick(R2.id.gotoWaitPayOrder)
        public void gotoWaitPayOrder(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            gotoActivityByPath("/order/activity", 1);
        }

        @OnClick(R2.id.gotoWaitSendOrder)
        public void gotoWaitSendOrder(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            gotoActivityByPath("/order/activity", 2);
        }

        @OnClick(R2.id.gotoWaitRecei)
        public void gotoWaitRecei(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            gotoActivityByPath("/order/activity", 3);
        }

        @OnClick(R2.id.gotoAfterSale)
        public void gotoAfterSale(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            gotoActivityByPath("/order/after/sale/activity", 0);
        }

        /**
         * gotoRepairOrder, gotoReceied, gotoRepair and gotoFinished share this flow and differ
         * only in the state they pass, 0 to 3. Without auth: login. Owners: the owner order list.
         * Others: state New or Rejected opens the add-info route, Passed opens the order list, any
         * other state opens the info route, and a null response only shows a wait toast.
         */
        @OnClick(R2.id.gotoRepairOrder)
        public void gotoRepairOrder(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ARouter.getInstance().build("/login/activity").navigation();
            } else {
                if (!SPUtils.isOwner(context)) {//师傅
                    if (response != null) {
                        // Both info routes receive the whole response as a Serializable extra
                        // under "data".
                        if (response.getState().equals("New") || response.getState().equals("Rejected")) {
                            ARouter.getInstance().build("/repairman/user/info/add/activity").withSerializable("data", response).navigation();
                        } else if (response.getState().equals("Passed")) {
                            // gotoActivityByPath checks auth again, and that check has already
                            // passed above.
                            gotoActivityByPath("/repairman/order/list", 0);
                        } else {
                            ARouter.getInstance().build("/repairman/user/info/activity").withSerializable("data", response).navigation();
                        }
                    } else {
                        ToastUtil.showToast("请稍后");
                    }
                } else {//业主
                    gotoActivityByPath("/owner/order/list", 0);
                }
            }
        }

        @OnClick(R2.id.gotoReceied)
        public void gotoReceied(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ARouter.getInstance().build("/login/activity").navigation();
            } else {
                if (!SPUtils.isOwner(context)) {//师傅
                    if (response != null) {
                        if (response.getState().equals("New") || response.getState().equals("Rejected")) {
                            ARouter.getInstance().build("/repairman/user/info/add/activity").withSerializable("data", response).navigation();
                        } else if (response.getState().equals("Passed")) {
                            gotoActivityByPath("/repairman/order/list", 1);
                        } else {
                            ARouter.getInstance().build("/repairman/user/info/activity").withSerializable("data", response).navigation();
                        }
                    } else {
                        ToastUtil.showToast("请稍后");
                    }
                } else {//业主
                    gotoActivityByPath("/owner/order/list", 1);
                }
            }
        }

        @OnClick(R2.id.gotoRepair)
        public void gotoRepair(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ARouter.getInstance().build("/login/activity").navigation();
            } else {
                if (!SPUtils.isOwner(context)) {//师傅
                    if (response != null) {
                        if (response.getState().equals("New") || response.getState().equals("Rejected")) {
                            ARouter.getInstance().build("/repairman/user/info/add/activity").withSerializable("data", response).navigation();
                        } else if (response.getState().equals("Passed")) {
                            gotoActivityByPath("/repairman/order/list", 2);
                        } else {
                            ARouter.getInstance().build("/repairman/user/info/activity").withSerializable("data", response).navigation();
                        }
                    } else {
                        ToastUtil.showToast("请稍后");
                    }
                } else {//业主
                    gotoActivityByPath("/owner/order/list", 2);
                }
            }
        }

        @OnClick(R2.id.gotoFinished)
        public void gotoFinished(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ARouter.getInstance().build("/login/activity").navigation();
            } else {
                if (!SPUtils.isOwner(context)) {//师傅
                    if (response != null) {
                        if (response.getState().equals("New") || response.getState().equals("Rejected")) {
                            ARouter.getInstance().build("/repairman/user/info/add/activity").withSerializable("data", response).navigation();
                        } else if (response.getState().equals("Passed")) {
                            gotoActivityByPath("/repairman/order/list", 3);
                        } else {
                            ARouter.getInstance().build("/repairman/user/info/activity").withSerializable("data", response).navigation();
                        }
                    } else {
                        ToastUtil.showToast("请稍后");
                    }
                } else {//业主
                    gotoActivityByPath("/owner/order/list", 3);
                }
            }
        }

        /**
         * Like the order-list flow but with no Passed branch: for non-owners, New or Rejected
         * opens the add-info route and every other state the info route. Owners go to the owner
         * info route carrying whatever response holds at that moment.
         */
        @OnClick(R2.id.gotoUserInfo)
        public void gotoUserInfo(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ARouter.getInstance().build("/login/activity").navigation();
            } else {
                if (!SPUtils.isOwner(context)) {//师傅
                    if (response != null) {
                        if (response.getState().equals("New") || response.getState().equals("Rejected")) {
                            ARouter.getInstance().build("/repairman/user/info/add/activity").withSerializable("data", response).navigation();
                        } else {
                            ARouter.getInstance().build("/repairman/user/info/activity").withSerializable("data", response).navigation();
                        }
                    } else {
                        ToastUtil.showToast("请稍后");
                    }
                } else {//业主
                    ARouter.getInstance().build("/owner/user/info/activity").withSerializable("data", response).navigation();
                }
            }
        }

        @OnClick(R2.id.gotoFortuneCenter)
        public void gotoFortuneCenter(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            // Needs no response; the only gate is the auth check inside gotoActivityByIntent.
            Intent intent = new Intent(context, FortuneCenterActivity.class);
            gotoActivityByIntent(intent);
        }

        @OnClick(R2.id.gotoFriend)
        public void gotoFriend(View view) {
            if (oneClickUtil.check(view.getId())) {
                return;
            }
            // Waits for data only when auth exists. Without auth, the intent is built with a null
            // extra and gotoActivityByIntent opens login instead, so that extra is never
            // delivered.
            if (response == null && !TextUtils.isEmpty(SPUtils.getAuth(context))) {
                ToastUtil.showToast("请稍后");
                return;
            }
            Intent intent = new Intent(context, ReferralCodeActivity.class);
            // The referral screen gets the same response object under "data".
            intent.putExtra("data", response);
            gotoActivityByIntent(intent);
        }
    }

    /**
     * Router helper: with no stored auth, the login route replaces the requested path; otherwise
     * the path opens with the int extra "state".
     */
    private void gotoActivityByPath(String path, int state) {
        if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            ARouter.getInstance().build(path).withInt("state", state).navigation();
        }
    }

    /**
     * Intent counterpart: with no auth, login opens whatever intent was given; with auth, a null
     * intent is skipped, which is how beanLayout does nothing.
     */
    private void gotoActivityByIntent(Intent intent) {
        if (TextUtils.isEmpty(SPUtils.getAuth(context))) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            if (intent!=null) {
                context.startActivity(intent);
            }
        }
    }
}
