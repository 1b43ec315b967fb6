/*
 * Opens the store profile in two ways. First it goes from StoreActivity through the management
 * screen and asserts the fields at once. Then it opens the profile with a bare intent and waits
 * for its fields to fill in.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calridex.testing.AppTest;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreInfoActivity;
import com.calridex.yigong.store.activity.StoreManageActivity;

import org.junit.Test;

/** The store profile, from the management screen, and loading itself when opened without data. */
public class StoreInfoTest extends AppTest {

    @Test
    public void profile() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopInfo);
        StoreManageActivity manage = next(StoreManageActivity.class);
        // Waiting for the state text makes sure the management screen has its data before item4 is
        // tapped.
        waitText(manage, R.id.state, "已上线");
        click(manage, R.id.item4);
        StoreInfoActivity info = next(StoreInfoActivity.class);
        // These are plain asserts, not waits, so the values must be present as soon as the profile
        // screen opens.
        assertEquals("易供配件朝阳店", text(info, R.id.storeName));
        assertEquals("北京市/北京市/朝阳区/建外街道", text(info, R.id.shopLocal));
        assertEquals("建国路88号", text(info, R.id.shopAddress));
        assertEquals("5.0%", text(info, R.id.issueRate));

        // The intent has no extras, so this screen has to fetch the store itself.
        StoreInfoActivity bare = open(StoreInfoActivity.class, new Intent(app, StoreInfoActivity.class));
        waitText(bare, R.id.storeTel, "010-65001234");
        // Once storeTel has arrived, the state is expected to be set too, with no further wait.
        assertEquals("已上线", text(bare, R.id.state));
    }
}
