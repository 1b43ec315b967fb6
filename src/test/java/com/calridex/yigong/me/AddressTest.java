/*
 * Drives the address screens, starting from the two rows the list shows after login. The first
 * test adds a third address: a bad phone number is refused, the region picker is used, and then
 * the list is reopened in select mode. A Selected subscriber on the default EventBus catches the
 * SelectAddressEvent that a tapped row posts. The second test renames the second row from its edit
 * screen, then deletes it through a confirm dialog and checks that the list shrinks to one row.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calridex.testing.AppTest;
import com.calridex.yigong.me.activity.AddressAddActivity;
import com.calridex.yigong.me.activity.AddressEditActivity;
import com.calridex.yigong.me.activity.AddressListActivity;
import com.calridex.yigong.middleware.event.SelectAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The address list (also in select mode), add with the region picker, edit, delete. */
public class AddressTest extends AppTest {

    /**
     * Keeps the contact of the last SelectAddressEvent it receives. If no event arrives the field
     * stays null and the contact assertion fails.
     */
    public static class Selected {
        String contact;

        @Subscribe
        public void on(SelectAddressEvent e) {
            contact = e.getAddressInfo().getContact();
        }
    }

    @Test
    public void addThenSelect() {
        loggedIn();
        AddressListActivity list = route(path("/address/activity"), AddressListActivity.class);
        waitFor(() -> rows(list) == 2);
        click(list, R.id.gotoAdd);
        AddressAddActivity add = next(AddressAddActivity.class);
        type(add, R.id.receiName, "赵六");
        type(add, R.id.receiTel, "12345");
        type(add, R.id.receiAddress, "人民路1号");
        click(add, R.id.btnSave);
        // "12345" fails the phone check on save, so the form stays open for the corrected number
        // typed next.
        waitToast("请输入正确的手机号");
        type(add, R.id.receiTel, "13811112222");
        click(add, R.id.localLayout);
        pickRegion();
        // The chosen region is shown as parts joined by "/"; after the pick there must be exactly
        // four of them.
        assertEquals(4, text(add, R.id.receiLocal).split("/").length);
        click(add, R.id.btnSave);
        waitToast("保存成功");
        assertTrue(add.isFinishing());

        Selected selected = new Selected();
        // Registered before the select-mode list opens, so the event posted on tap is caught. The
        // finally block unregisters it, so a failed assertion cannot leave it on the shared
        // default bus.
        EventBus.getDefault().register(selected);
        try {
            AddressListActivity pick = route(path("/address/activity").withString("data", "select"),
                    AddressListActivity.class);
            waitFor(() -> rows(pick) == 3);
            // Index 2 is the third row, which is the address added above.
            click(row(pick, 2));
            assertTrue(pick.isFinishing());
            assertEquals("赵六", selected.contact);
        } finally {
            EventBus.getDefault().unregister(selected);
        }
    }

    @Test
    public void editThenDelete() {
        loggedIn();
        AddressListActivity list = route(path("/address/activity"), AddressListActivity.class);
        waitFor(() -> rows(list) == 2);
        click(row(list, 1).findViewById(R.id.btnEdit));
        AddressEditActivity edit = next(AddressEditActivity.class);
        type(edit, R.id.receiName, "刘主管");
        click(edit, R.id.btnSave);
        waitToast("修改成功");
        // The renamed contact appears only once the list has updated, so the test waits for the
        // text instead of reading it at once.
        back(list);
        waitFor(() -> "刘主管".equals(text(row(list, 1).findViewById(R.id.receiName))));

        click(row(list, 1).findViewById(R.id.btnEdit));
        AddressEditActivity again = next(AddressEditActivity.class);
        assertEquals("刘主管", text(again, R.id.receiName));
        // The edit screen's right toolbar text starts the delete, which needs the dialog's
        // confirm.
        click(again, R.id.rightText);
        click(dialogView(R.id.btnConfirm));
        waitToast("删除成功");
        back(list);
        waitFor(() -> rows(list) == 1);
    }
}
