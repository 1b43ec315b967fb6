/*
 * Opens the referral code screen with a user profile passed in the "data" extra. It checks the
 * shown code and copy to the clipboard. It then clears the code locally, so the owner row is
 * hidden until "generate" fetches the code from the server. Last, it binds a referrer's code,
 * passing through a local six-character format check, a server rejection that keeps the input
 * open, and an accepted code that hides it.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calridex.testing.AppTest;
import com.calridex.yigong.me.activity.ReferralCodeActivity;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

import org.junit.Test;

/** The own referral code (show, copy, generate) and binding a referrer's code. */
public class ReferralTest extends AppTest {

    /**
     * Each call opens a new screen with the profile in the "data" extra.
     */
    private ReferralCodeActivity open(UserInfoResponse user) {
        return open(ReferralCodeActivity.class, new Intent(app, ReferralCodeActivity.class).putExtra("data", user));
    }

    @Test
    public void showCopyGenerateAndBind() {
        loggedIn();
        UserInfoResponse user = serverProfile();
        String code = user.getReferralCode();
        ReferralCodeActivity screen = open(user);
        assertEquals(code, text(screen, R.id.referralCodeOwner));
        click(screen, R.id.btnCopy);
        waitToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // No code shown yet: "generate" asks the server, which answers the user's code.
        user.setReferralCode(null);
        ReferralCodeActivity fresh = open(user);
        assertEquals(View.GONE, fresh.findViewById(R.id.referralCodeOwnerLayout).getVisibility());
        click(fresh, R.id.openReferralCode);
        waitText(fresh, R.id.referralCodeOwner, code);

        // A referrer's code: the format is checked here, the code itself by the server.
        type(fresh, R.id.referralCode, "12345");
        click(fresh, R.id.btnBind);
        waitToast("请输入6位邀请码格式");
        // Six characters pass the format check, but the server rejects this code, so the input row
        // stays visible.
        type(fresh, R.id.referralCode, "ZZZ999");
        click(fresh, R.id.btnBind);
        waitToast("推荐码无效");
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.inputLayout).getVisibility());
        // An accepted code hides the input layout.
        type(fresh, R.id.referralCode, "M00003");
        click(fresh, R.id.btnBind);
        waitFor(() -> fresh.findViewById(R.id.inputLayout).getVisibility() == View.GONE);
    }
}
