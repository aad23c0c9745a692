/*
 * Drives the confirm-order screen against the test server. The screen shows the default address
 * and the chosen variant, lets the user pick another address, and checks the buyer fields for a
 * person or a company. On submit it creates the order and opens the pay screen. Each test first
 * adds the variant to the user's cart on the server, then starts the screen with the extras the
 * car detail passes. Submitted orders are read back from the server's order list to check what it
 * stored.
 */
package com.telnofen.gongdoocar.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.Customer;
import com.telnofen.gongdoocar.profile.AddressActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The confirm-order screen, as the car detail opens it after adding to the cart. */
public class ConfirmOrderTest extends AppTest {

    /** Puts variant 10102 (珍珠白 豪华版, deposit 8000) of car 101 in the user's cart and opens the screen. */
    private static ConfirmOrderActivity confirm(int userId) throws Exception {
        // The cart add comes before the screen opens, so the variant is already in this user's
        // server-side cart.
        post("/api/order/addcart", new JSONObject().put("UserID", userId).put("ProID", "101").put("Count", "1")
                .put("SpeID", "10102"));
        // VALUE lists the chosen spec values, which the screen joins with '/' for display.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("ID", "101").putExtra("NAME", "2022款 朗逸 2.0T 舒适版").putExtra("PRICE", "100000")
                .putExtra("DINGPRICE", "8000").putExtra("HEADIMAGE", "img/car_1.png")
                .putExtra("VALUE", "[{\"SVID\":\"1011\",\"Value\":\"珍珠白\"},{\"SVID\":\"1015\",\"Value\":\"豪华版\"}]");
        return start(ConfirmOrderActivity.class, i);
    }

    /**
     * Person and company fields are separate views, so the flag picks which pair to fill before
     * submitting.
     */
    private static void buyer(Activity a, String name, String number, boolean company) {
        ((EditText) a.findViewById(company ? R.id.input_company_name : R.id.input_name)).setText(name);
        ((EditText) a.findViewById(company ? R.id.input_certificate_number : R.id.input_identification_number))
                .setText(number);
        click(a, R.id.submit_order);
    }

    /** Submitting opens the pay screen with the created order; returns that order. */
    private static JSONObject submitted(Activity a) throws Exception {
        Intent pay = nextStarted(a);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = new JSONObject(pay.getStringExtra("orderInfo"));
        // Start 0 with Length 1 returns only user 1's newest order. This helper therefore fits
        // only tests logged in as user 1, and that order must be the one handed to pay.
        JSONObject newest = post("/api/order/OrderList", new JSONObject().put("UserID", 1).put("Start", 0)
                .put("Length", 1)).getJSONArray("modelList").getJSONObject(0);
        assertEquals(newest.getString("OrderID"), order.getString("OrderID"));
        // Status 1 is the unpaid state, which the orders test shows labelled 待付款.
        assertEquals(1, newest.getInt("Status"));
        assertTrue("the order's broadcast closes the screen", a.isFinishing());
        return newest;
    }

    @Test
    public void defaultAddressOtherPickAndSubmit() throws Exception {
        logIn();
        ConfirmOrderActivity a = confirm(1);
        View root = a.getWindow().getDecorView();
        assertEquals("张伟", text(root, R.id.receiver_name));
        assertEquals("13800000000", text(root, R.id.receiver_phone));
        assertEquals("建国路88号", text(root, R.id.shipping_address));
        assertEquals("2022款 朗逸 2.0T 舒适版", text(root, R.id.confirm_name));
        assertEquals("珍珠白/豪华版", text(root, R.id.select_color));
        // PRICE 100000 is shown in units of ten thousand: 100000 / 10000 = 10.00.
        assertEquals("10.00", text(root, R.id.confirm_price));
        assertEquals("8000", text(root, R.id.letter_of_intent));

        // A second address is added on the server and then found by name in the full list, so the
        // picked JSON carries the fields the server filled in.
        post("/api/user/addaddress", new JSONObject().put("UserID", "1").put("Name", "李娜").put("Mobile", "13900000000")
                .put("Address", "人民路1号").put("Province", "110000").put("ProvinceName", "北京市").put("City", "110100")
                .put("CityName", "北京市").put("Area", "110108").put("AreaName", "海淀区"));
        JSONArray all = post("/api/user/address", new JSONObject().put("UserID", 1)).getJSONArray("modelList");
        JSONObject other = null;
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("Name").equals("李娜")) {
                other = all.getJSONObject(i);
            }
        }
        click(a, R.id.linear_adress);
        Intent pick = nextStarted(a);
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("is_choose_address", false));
        // The address screen's reply arrives as its activity result. The JSON in choose_address
        // replaces the shown receiver.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("choose_address", other.toString()));
        assertEquals("李娜", text(root, R.id.receiver_name));
        assertEquals("人民路1号", text(root, R.id.shipping_address));

        // Spaces around the buyer name are trimmed before the order stores it.
        buyer(a, " 张伟 ", "110105199005201236", false);
        JSONObject order = submitted(a);
        assertEquals("李娜", order.getString("ReceiveName"));
        assertEquals("海淀区", order.getString("Area"));
        assertEquals("8000", order.getString("DingPrice"));
        // A personal buyer is stored with type 个人, a company with 公司.
        assertEquals("个人", order.getString("BuyerType"));
        assertEquals("张伟", order.getString("BuyerName"));
    }

    @Test
    public void buyerChecks() throws Exception {
        logIn();
        ConfirmOrderActivity a = confirm(1);
        // Each row holds a name, an id number and the expected toast. The name is checked before
        // the number: an empty name, a one-character name, a blank number, and a number that
        // differs from the accepted one only in its last digit.
        String[][] personal = {{"", "", "请输入姓名"}, {"张", "", "请输入正确的姓名"}, {"张伟", " ", "请输入身份证号码"},
                {"张伟", "110105199005201234", "请输入正确的身份证号码"}};
        for (String[] c : personal) {
            buyer(a, c[0], c[1], false);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The second item of the buyer-type dialog switches to company: the personal fields hide
        // and the company ones show.
        click(a, R.id.relative_diago);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("公司", text(a.getWindow().getDecorView(), R.id.mandatory));
        assertEquals(View.GONE, a.findViewById(R.id.linear_personal).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.company_name).getVisibility());
        buyer(a, "", "", true);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        buyer(a, "远航汽车有限公司", "", true);
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        // None of the refused submits started another screen.
        assertNull(nextStarted(a));

        buyer(a, "远航汽车有限公司", "91110000MA01ABCD2X", true);
        JSONObject order = submitted(a);
        assertEquals("公司", order.getString("BuyerType"));
        assertEquals("远航汽车有限公司", order.getString("BuyerName"));
        assertEquals("91110000MA01ABCD2X", order.getString("BuyerNO"));
    }

    /** A user with no default address gets empty receiver fields and must pick one before submitting. */
    @Test
    public void noDefaultAddressAsksForOne() throws Exception {
        // A newly registered user has no address. Registering needs the code the server returns
        // for that mobile.
        String code = post("/api/user/getregisterverifycode", new JSONObject().put("Mobile", "13700000007"))
                .getString("Code");
        Customer c = app.util.JsonParser.parseObject(Customer.class, post("/api/user/register", new JSONObject()
                .put("UserName", "13700000007").put("Password", "abc123").put("SMSCode", code)));
        // Setting mCustomer makes the new user the current one without going through the login
        // screen.
        ApplicationData.mCustomer = c;
        ConfirmOrderActivity a = confirm(c.getID());
        assertEquals("", text(a.getWindow().getDecorView(), R.id.receiver_name));
        buyer(a, "张伟", "110105199005201236", false);
        assertEquals("请选择收货人地址", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }
}
