/*
 * Drives each account screen end to end against the local test server. Each test opens a screen by
 * its route or by a button on the member login screen, types into views, taps, and waits for a
 * toast, a view's text or screens finishing, since replies arrive asynchronously. Captchas are
 * read back with Backend.lastCaptcha, after the countdown text shows they were issued. Results are
 * checked in what SPUtils holds afterwards. The tests rely on the seeded member and on NEW_PHONE
 * having no account.
 */
package com.calridex.yigong.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.account.activity.FindPasswordActivity;
import com.calridex.yigong.account.activity.LoginActivity;
import com.calridex.yigong.account.activity.PrivateAgreementActivity;
import com.calridex.yigong.account.activity.RegisterActivity;
import com.calridex.yigong.account.activity.RoleActivity;
import com.calridex.yigong.account.activity.ThirdBindPhoneActvity;
import com.calridex.yigong.account.activity.ThirdRegisterActivity;
import com.calridex.yigong.account.activity.ThirdVerCodeActvity;
import com.calridex.yigong.account.activity.TranPasswordActivity;
import com.calridex.yigong.account.activity.UpdatePasswordActivity;
import com.calridex.yigong.account.activity.WelcomeActivity;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.event.WxLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The account jobs, each from its route or the screen that opens it. */
public class AccountJobsTest extends AppTest {

    /**
     * A number with no account, so the phone check leads to role choice and registration, while
     * the seeded-style 13900000003 in weixinBind leads to the captcha bind screen instead.
     */
    private static final String NEW_PHONE = "13600000011";

    /**
     * Member login screen by its route; most tests start here or reach other screens from its
     * buttons.
     */
    private LoginActivity login() {
        return route(path("/login/activity"), LoginActivity.class);
    }

    /** Member login; empty phone and wrong password are refused. */
    @Test
    public void memberLogin() {
        LoginActivity login = login();
        // With both fields empty the tap is refused with the phone prompt, before any login is
        // made.
        click(login, R.id.btnLogin);
        waitToast("请输入手机号");
        type(login, R.id.phone, Backend.MEMBER_PHONE);
        // A wrong password for an existing phone comes back as the combined phone-or-password
        // error toast.
        type(login, R.id.password, "000000");
        click(login, R.id.btnLogin);
        waitToast("手机号或密码错误");
        type(login, R.id.password, Backend.MEMBER_PASSWORD);
        click(login, R.id.btnLogin);
        // Success shows only as the login screen finishing; the stored phone and owner flag are
        // checked next.
        waitFor(login::isFinishing);
        assertEquals(Backend.MEMBER_PHONE, SPUtils.getAccountPhone(app));
        assertTrue(SPUtils.isOwner(app));
    }

    /** WeChat login up to the SDK; an unbound code, its phone check, and the bind by captcha. */
    @Test
    public void weixinBind() {
        LoginActivity login = login();
        // No WeChat app in the test environment, so the button ends at the not-installed toast.
        // The test then posts the event the SDK callback would post, with an unbound code.
        click(login, R.id.btnWxLogin);
        waitToast("未安装微信APP");
        EventBus.getDefault().post(new WxLoginEvent(true, "wx-code-1"));
        ThirdBindPhoneActvity check = next(ThirdBindPhoneActvity.class);
        type(check, R.id.phone, "13900000003");
        click(check, R.id.btnBind);
        ThirdVerCodeActvity bind = next(ThirdVerCodeActvity.class);
        click(bind, R.id.btnVerCode);
        // Waiting for the countdown text ensures the captcha was requested before lastCaptcha
        // reads it.
        waitText(bind, R.id.btnVerCode, "秒后可重发");
        type(bind, R.id.verCode, Backend.lastCaptcha("13900000003"));
        click(bind, R.id.btnBind);
        // Binding closes both the captcha screen and the phone check screen.
        waitFor(() -> bind.isFinishing() && check.isFinishing());

        // The same code is now bound, so the event logs in at once and closes the login screen,
        // storing the bound phone.
        EventBus.getDefault().post(new WxLoginEvent(true, "wx-code-1"));
        waitFor(login::isFinishing);
        assertEquals("13900000003", SPUtils.getAccountPhone(app));
    }

    /** An unbound code with a new phone: choose a role, register through WeChat. */
    @Test
    public void weixinRegister() {
        LoginActivity login = login();
        // Another unbound code, so it is not affected by the bind made in weixinBind.
        EventBus.getDefault().post(new WxLoginEvent(true, "wx-code-2"));
        ThirdBindPhoneActvity check = next(ThirdBindPhoneActvity.class);
        type(check, R.id.phone, NEW_PHONE);
        click(check, R.id.btnBind);
        RoleActivity role = next(RoleActivity.class);
        click(role, R.id.gotoOwner);
        ThirdRegisterActivity register = next(ThirdRegisterActivity.class);
        click(register, R.id.btnVerCode);
        waitText(register, R.id.btnVerCode, "秒后可重发");
        type(register, R.id.verCode, Backend.lastCaptcha(NEW_PHONE));
        type(register, R.id.password, "abc123");
        click(register, R.id.btnRegister);
        // A WeChat registration closes the whole chain of four screens, login included.
        waitFor(() -> register.isFinishing() && role.isFinishing() && check.isFinishing() && login.isFinishing());
        assertEquals(NEW_PHONE, SPUtils.getAccountPhone(app));
    }

    /** Choose a role, register with phone, captcha and password. */
    @Test
    public void register() {
        LoginActivity login = login();
        click(login, R.id.btnRegister);
        RoleActivity role = next(RoleActivity.class);
        // The repair role, not the owner one, which is why isOwner is false at the end.
        click(role, R.id.gotoRepair);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.phone, NEW_PHONE);
        click(register, R.id.btnVerCode);
        waitText(register, R.id.btnVerCode, "秒后可重发");
        type(register, R.id.verCode, Backend.lastCaptcha(NEW_PHONE));
        type(register, R.id.password, "abc123");
        click(register, R.id.btnRegister);
        waitFor(() -> register.isFinishing() && role.isFinishing() && login.isFinishing());
        assertFalse(SPUtils.isOwner(app));
        assertEquals(NEW_PHONE, SPUtils.getAccountPhone(app));
    }

    /** Reset a forgotten password, then log in with it. */
    @Test
    public void resetPassword() {
        LoginActivity login = login();
        click(login, R.id.btnFindPassword);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.phone, Backend.MEMBER_PHONE);
        click(find, R.id.btnVerCode);
        waitText(find, R.id.btnVerCode, "秒后可重发");
        type(find, R.id.verCode, Backend.lastCaptcha(Backend.MEMBER_PHONE));
        type(find, R.id.password, "new456");
        click(find, R.id.btnConfirm);
        // The success toast comes while the reset screen is finishing, leaving the same login
        // screen to type the new password into.
        waitToast("重置成功");
        assertTrue(find.isFinishing());
        type(login, R.id.phone, Backend.MEMBER_PHONE);
        type(login, R.id.password, "new456");
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
    }

    /** The user agreement, from the login screen. */
    @Test
    public void agreement() {
        click(login(), R.id.tips2);
        PrivateAgreementActivity agreement = next(PrivateAgreementActivity.class);
        assertEquals("用户协议及隐私政策", agreement.getTitle().toString());
        // The agreement text loads after the screen opens, hence the wait for non-empty text.
        waitFor(() -> !text(agreement, R.id.agreementText).isEmpty());
    }

    /** Set the trade password. */
    @Test
    public void tradePassword() {
        Backend.loginAs(Backend.MEMBER_PHONE);
        // loginAs stores only "auth", so the phone the screen shows is set apart. It is masked
        // keeping the first three and last four digits: 13900000002 becomes 139****0002.
        SPUtils.put(app, "accountPhone", Backend.MEMBER_PHONE);
        TranPasswordActivity tran = route(path("/account/tran/password/activity"), TranPasswordActivity.class);
        assertEquals("手机号139****0002", text(tran, R.id.phone));
        click(tran, R.id.btnVerCode);
        waitText(tran, R.id.btnVerCode, "秒后可重发");
        type(tran, R.id.verCode, Backend.lastCaptcha(Backend.MEMBER_PHONE));
        type(tran, R.id.password, "666666");
        click(tran, R.id.btnConfirm);
        waitToast("设置成功");
        // After success the trade-password flag is stored as set.
        assertTrue(SPUtils.isTranPasFlag(app));
        assertTrue(tran.isFinishing());
    }

    /** Change the login password; a wrong old one is refused. */
    @Test
    public void loginPassword() {
        Backend.loginAs(Backend.MEMBER_PHONE);
        UpdatePasswordActivity update = route(path("/account/update/password/activity"), UpdatePasswordActivity.class);
        type(update, R.id.oldPassword, "000000");
        type(update, R.id.newPassword, "new456");
        type(update, R.id.newPassword2, "new456");
        click(update, R.id.btnConfirm);
        // The server refuses the wrong old password and the screen stays open, so only the old
        // field is retyped; both new fields keep "new456".
        waitToast("原密码错误");
        type(update, R.id.oldPassword, Backend.MEMBER_PASSWORD);
        click(update, R.id.btnConfirm);
        waitToast("修改成功");
        assertTrue(update.isFinishing());
    }

    /** The intro pages: swipe to the last, then enter. */
    @Test
    public void welcome() {
        WelcomeActivity welcome = route(path("/welcome/activity"), WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        // Index 3 is the fourth intro page; idle lets the page change handling run before the dots
        // are read.
        pager.setCurrentItem(3);
        idle();
        View dot4 = welcome.findViewById(R.id.dot4);
        // Drawables are compared by constant state, as each getDrawable call returns a new object.
        assertEquals(app.getDrawable(R.drawable.welcome_dot).getConstantState(), dot4.getBackground().getConstantState());
        click(welcome, R.id.btnStart);
        assertTrue(welcome.isFinishing());
    }
}
