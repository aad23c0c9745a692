/*
 * Drives the address editor and the city picker through Robolectric against the test server's
 * address API. Each picker that the editor starts is opened by the test with the recorded intent,
 * and its result is handed back by hand. The server's own list is then read to check what was
 * stored. The tests cover adding, editing in place and deleting an address, the order of the save
 * checks, and the picker's step from province to city to district.
 */
package com.telnofen.gongdoocar.profile;

import static com.telnofen.gongdoocar.session.RegisterTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AddAddressTest extends AppTest {

    /**
     * Each name must be present at the picker's current level. Its row is clicked, which moves the
     * list down one level, so the names have to be given as province, city, district.
     */
    private static void pick(CityActivity c, String... names) {
        for (String name : names) {
            int i = 0;
            while (!c.cities.get(i).getName().equals(name)) {
                i++;
            }
            ((ListView) c.findViewById(R.id.send_type_listview)).performItemClick(null, i, i);
            // The list is refilled after each click, and the next name is looked up in that new
            // list.
            settle();
        }
    }

    /**
     * Joins the code and name pairs of province, city and area into one string, so that a whole
     * region can be compared in a single assertion.
     */
    private static String region(JSONObject a) throws Exception {
        return a.getString("Province") + a.getString("ProvinceName") + a.getString("City") + a.getString("CityName")
                + a.getString("Area") + a.getString("AreaName");
    }

    /**
     * Asks the server for user 1's addresses and returns the first one whose name matches, or null
     * when none does. The delete check relies on that null.
     */
    private static JSONObject serverAddress(String name) throws Exception {
        JSONArray list = post("/api/user/address", new JSONObject().put("UserID", 1)).getJSONArray("modelList");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("Name").equals(name)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void addEditAndDelete() throws Exception {
        logIn();
        AddAddressActivity add = start(AddAddressActivity.class);
        type(add, R.id.profile_address_name, "赵六");
        type(add, R.id.profile_address_mobile, "13600000006");
        type(add, R.id.profile_address_view, "世纪大道1号");
        click(add, R.id.profile_address_city_view);
        // Robolectric only records the started intent. The test starts the picker with that intent
        // itself, and later pairs the picker's result with it.
        Intent pickCity = nextStarted(add);
        CityActivity city = start(CityActivity.class, pickCity);
        pick(city, "上海市", "上海市", "浦东新区");
        click(city, R.id.widget_title_right);
        // Hands the picker's result code and intent back to the editor, as if the picker had
        // returned to it.
        shadowOf(add).receiveResult(pickCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海市上海市浦东新区", shown(add, R.id.profile_address_city_view));
        click(add, R.id.save_button);
        assertTrue(add.isFinishing());
        JSONObject saved = serverAddress("赵六");
        assertEquals("13600000006|世纪大道1号|310000上海市310100上海市310115浦东新区",
                saved.getString("Mobile") + "|" + saved.getString("Address") + "|" + region(saved));

        AddressActivity list = start(AddressActivity.class);
        // The new address is expected as the last row, so count minus one selects it. Its edit
        // button starts the editor with that address.
        AddressTest.row(list, list.adapter.getCount() - 1).findViewById(R.id.my_address_edit).performClick();
        Intent edit = nextStarted(list);
        AddAddressActivity editor = start(AddAddressActivity.class, edit);
        assertEquals("编辑地址|赵六", shown(editor, R.id.widget_title_text) + "|" + shown(editor, R.id.profile_address_name));
        type(editor, R.id.profile_address_view, "世纪大道2号");
        click(editor, R.id.save_button);
        JSONObject edited = serverAddress("赵六");
        // The ID and region stay the same while only the street changes, which shows that the edit
        // updated the stored record and added no second one.
        assertEquals(saved.getString("ID") + "|世纪大道2号|" + region(saved), edited.getString("ID") + "|" + edited.getString("Address") + "|" + region(edited));

        // The same edit intent opens the editor again, this time to reach its delete button, and
        // the delete is confirmed through the dialog.
        AddAddressActivity deleter = start(AddAddressActivity.class, edit);
        click(deleter, R.id.delete_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(deleter.isFinishing());
        assertNull(serverAddress("赵六"));
    }

    /** Name, mobile and address are each required; nothing is sent until all are there. */
    @Test
    public void saveChecks() throws Exception {
        logIn();
        AddAddressActivity add = start(AddAddressActivity.class);
        click(add, R.id.save_button);
        assertEquals(add.getString(R.string.profile_name_create_pro), toast());
        type(add, R.id.profile_address_name, "钱七");
        click(add, R.id.save_button);
        assertEquals(add.getString(R.string.profile_mobile_create_pro), toast());
        type(add, R.id.profile_address_mobile, "13600000007");
        // A blank-only street is refused like an empty one, so the field is checked after
        // trimming.
        type(add, R.id.profile_address_view, "  ");
        click(add, R.id.save_button);
        assertEquals(add.getString(R.string.profile_address_create_pro), toast());
        assertFalse(add.isFinishing());
        assertNull(serverAddress("钱七"));
    }

    /** Back, like the confirm button, refuses an incomplete pick and returns a complete one. */
    @Test
    public void cityPickerStepsAndRefusesIncomplete() throws Exception {
        CityActivity c = start(CityActivity.class);
        // No login is needed for the picker. It starts at province level, with three entries in
        // the test data.
        assertEquals(3, c.adapter.getCount());
        pick(c, "广东省");
        assertEquals("广州市", text(c.adapter.getView(0, null, (ListView) c.findViewById(R.id.send_type_listview)), R.id.my_address_name));
        click(c, R.id.widget_title_right);
        assertEquals("请选择完整的省市区", toast());
        pick(c, "深圳市");
        assertEquals(2, c.adapter.getCount());
        // Back with only province and city chosen leaves the picker open, like the confirm button
        // does.
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(c.isFinishing());
        pick(c, "南山区");
        assertEquals("广东省深圳市南山区", shown(c, R.id.detail_name_textView));
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The result carries the chosen region as JSON text under the cityModel extra, with the
        // same fields that region() reads.
        assertEquals("440000广东省440300深圳市440305南山区", region(new JSONObject(shadowOf(c).getResultIntent().getStringExtra("cityModel"))));
    }
}
