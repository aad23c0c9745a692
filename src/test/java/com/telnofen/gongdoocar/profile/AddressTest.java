/*
 * Tests the address list for a logged-in user and for a guest. With a logged-in user, clicking a
 * row asks whether to make it the default, and on confirm the visible default marker moves and the
 * server's default changes. When started with the choose extra, the same click returns the address
 * as JSON and closes the list. A guest is sent to login first, and the list stays or closes
 * depending on the login result.
 */
package com.telnofen.gongdoocar.profile;

import static com.telnofen.gongdoocar.session.RegisterTest.toast;
import static com.telnofen.gongdoocar.session.RegisterTest.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.session.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class AddressTest extends AppTest {

    /**
     * Builds a fresh row view for a position without a convertView. It is package-visible because
     * the add-address test uses it too.
     */
    static View row(AddressActivity a, int position) {
        return a.adapter.getView(position, null, a.addressListView);
    }

    /**
     * Reads the default marker's visibility constant for the first two rows, joined with a bar.
     * Both rows must exist.
     */
    private static String defaults(AddressActivity a) {
        return row(a, 0).findViewById(R.id.my_address_choose).getVisibility() + "|"
                + row(a, 1).findViewById(R.id.my_address_choose).getVisibility();
    }

    @Test
    public void listSetDefaultAndChoose() throws Exception {
        logIn();
        // A second address is added through the API, so the list holds the seeded address in row 0
        // and this one in row 1.
        String added = post("/api/user/addaddress", new JSONObject().put("UserID", 1).put("Name", "李四")
                .put("Mobile", "13900000001").put("Address", "天河路1号")).getString("ID");
        AddressActivity a = start(AddressActivity.class);
        assertEquals(2, a.adapter.getCount());
        assertEquals("北京市北京市朝阳区建国路88号|张伟|13800000000", text(row(a, 0), R.id.my_address_name) + "|"
                + text(row(a, 0), R.id.my_name) + "|" + text(row(a, 0), R.id.my_mobile));
        // The seeded address starts out as the default, so only row 0's marker is visible.
        assertEquals(View.VISIBLE + "|" + View.INVISIBLE, defaults(a));

        // Outside choose mode, a row click opens a confirm dialog. Confirming it sets row 1 as the
        // default.
        a.addressListView.performItemClick(null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("设置成功", toast());
        assertEquals(View.INVISIBLE + "|" + View.VISIBLE, defaults(a));
        // The server now reports the added address as the default, which matches the markers that
        // swapped.
        assertEquals(added, post("/api/user/getaddressmo", new JSONObject().put("UserID", 1)).getString("ID"));

        AddressActivity chooser = start(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddressActivity.class).putExtra(AddressActivity.IS_CHOOSE_ADDRESS_EXTRA, true));
        // In choose mode, the same click sets no default. It returns the row as the result and
        // finishes.
        chooser.addressListView.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        JSONObject chosen = new JSONObject(shadowOf(chooser).getResultIntent().getStringExtra(AddressActivity.CHOOSE_ADDRESS_EXTRA));
        assertEquals(added + "|天河路1号", chosen.getString("ID") + "|" + chosen.getString("Address"));
        assertTrue(chooser.isFinishing());
    }

    /** A guest is sent to login; cancelling it closes the list, and logging in comes back to it. */
    @Test
    public void guestGoesToLogin() {
        // There is no login call here, so the list starts LoginActivity instead of loading.
        AddressActivity a = start(AddressActivity.class);
        Intent login = nextStarted(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled login closes the list.
        shadowOf(a).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());

        a = start(AddressActivity.class);
        login = nextStarted(a);
        LoginActivity l = start(LoginActivity.class, login);
        type(l, R.id.et_name, "13800000000");
        type(l, R.id.et_word, "123456");
        click(l, R.id.profile_login);
        // A successful login's result is passed back, and the list stays open.
        shadowOf(a).receiveResult(login, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        assertFalse(a.isFinishing());
    }
}
