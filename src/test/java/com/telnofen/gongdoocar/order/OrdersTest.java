/*
 * Tests the order screens against the test server: the paged order list with its pay, cancel and
 * refund buttons, the order detail, and the pay screen's round trip through UPPayAssistEx and
 * PayActivity. Orders for user 1 are placed straight through the server API, and their status is
 * read back from it, so each test checks both the screen and what the server recorded. The status
 * test feeds the row adapter and the detail's fillData with chosen statuses to see which buttons
 * each shows.
 */
package com.telnofen.gongdoocar.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.util.JsonParser;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.OrderInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The order list, the order detail, pay, and the order-status buttons. */
public class OrdersTest extends AppTest {

    @After
    public void payAnswersCancel() {
        UPPayAssistEx.setTestPayResult(null);
    }

    /** An unpaid order of user 1 (car 101 珍珠白 舒适版, deposit 5000, default address), placed through the server. */
    private static JSONObject placeOrder() throws Exception {
        // addorder names no product, so the cart add must come first.
        post("/api/order/addcart", new JSONObject().put("UserID", 1).put("ProID", "101").put("Count", "1")
                .put("SpeID", "10101"));
        return post("/api/order/addorder", new JSONObject().put("AddressID", "1").put("Type", "1").put("UserID", 1)
                .put("BuyerType", 1).put("BuyerName", "张伟").put("BuyerNo", "110105199005201236"));
    }

    /**
     * Length 100 fetches up to a hundred of user 1's orders in one call.
     */
    private static JSONArray serverOrders() throws Exception {
        return post("/api/order/OrderList", new JSONObject().put("UserID", 1).put("Start", 0).put("Length", 100))
                .getJSONArray("modelList");
    }

    private static int serverStatus(String orderId) throws Exception {
        return post("/api/order/OrderDetail", new JSONObject().put("OrderID", orderId)).getInt("Status");
    }

    /**
     * Builds a row through the adapter, reusing recycled when it is not null, so no list layout is
     * needed.
     */
    private static View row(MyOrderListActivity a, int position, View recycled) {
        return a.orderAdapter.getView(position, recycled, a.orderListView.getRefreshableView());
    }

    /**
     * settle lets the server call the click makes finish before the caller asserts.
     */
    private static void clickInRow(MyOrderListActivity a, int position, int id) {
        row(a, position, null).findViewById(id).performClick();
        settle();
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void orderListPagesCancelsAndRefunds() throws Exception {
        logIn();
        // Orders build up on the server, so orders are added only until there are at least 11, one
        // more than a page.
        while (serverOrders().length() < 11) {
            placeOrder();
        }
        int total = serverOrders().length();
        MyOrderListActivity a = start(MyOrderListActivity.class);
        assertEquals(10, a.orders.size());
        assertEquals(View.INVISIBLE, a.listTips.getVisibility());
        // The library's refresh listener is read from its private field and called directly, so a
        // pull-up runs without touch events.
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(a.orderListView,
                "mOnRefreshListener2");
        pull.onPullUpToRefresh(a.orderListView);
        settle();
        // After the second page, the list must hold every order the server has.
        assertEquals(total, a.orders.size());

        // The oldest is the seeded paid order 1001: refund it.
        assertEquals("1001", a.orders.get(total - 1).getOrderID());
        // Refund moves 1001 to status 5 and reloads the list from the start, which brings it back
        // to ten rows.
        clickInRow(a, total - 1, R.id.apply_refult);
        assertEquals(5, serverStatus("1001"));
        assertEquals("the list reloads from the first page", 10, a.orders.size());

        String newest = a.orders.get(0).getOrderID();
        // Cancelling the newest order sets status 4. Its reloaded row reads 已取消 and hides the
        // whole button bar.
        clickInRow(a, 0, R.id.cannel);
        assertEquals(4, serverStatus(newest));
        assertEquals(10, a.orders.size());
        View first = row(a, 0, null);
        assertEquals("已取消", text(first, R.id.status));
        assertEquals(View.GONE, shown(first, R.id.linear_operation));
    }

    @Test
    public void detailLoadsAndItsCancelAndRefundReloadIt() throws Exception {
        logIn();
        JSONObject placed = placeOrder();
        MyOrderListActivity list = start(MyOrderListActivity.class);
        // The row's detail area opens the detail, and the intent it started is reused to start
        // that screen.
        clickInRow(list, 0, R.id.order_detail_linear);
        OrderDetailActivity d = start(OrderDetailActivity.class, nextStarted(list));
        View root = d.getWindow().getDecorView();
        assertEquals("待付款", text(root, R.id.order_status));
        assertEquals(placed.getString("OrderID"), text(root, R.id.order_number));
        assertEquals(placed.getString("StoreOrderID"), text(root, R.id.number));
        // The address joins province, city, area and street with spaces.
        assertEquals("北京市 北京市 朝阳区 建国路88号", text(root, R.id.receiver_adress));
        // Each spec is written as label, value and a trailing space, so the text ends in a space.
        assertEquals("外观颜色： 珍珠白 配置： 舒适版 ", text(root, R.id.select_car_color));
        assertEquals("10.00", text(root, R.id.gongdo_price));
        // The actual payment shown is the deposit, 5000 for this variant.
        assertEquals("5000", text(root, R.id.actual_payments));
        assertEquals("个人", text(root, R.id.order_type));
        assertEquals("110105199005201236", text(root, R.id.order_identification));
        assertEquals(View.VISIBLE, shown(root, R.id.order_detail_cannel));

        // Cancel updates the server and redraws the detail in place: the status reads 已取消 and the
        // button bar is gone.
        click(d, R.id.order_detail_cannel);
        assertEquals(4, serverStatus(placed.getString("OrderID")));
        assertEquals("已取消", text(root, R.id.order_status));
        assertEquals(View.GONE, shown(root, R.id.order_detail_linear_operation));

        // 1001 is the seeded paid order. Refunding it from its detail moves it to status 5 and
        // shows 退款中.
        d = start(OrderDetailActivity.class, new Intent(list, OrderDetailActivity.class)
                .putExtra("ORDERID", "1001").putExtra("PROID", "105"));
        click(d, R.id.order_detail_apply_refult);
        assertEquals(5, serverStatus("1001"));
        assertEquals("退款中", text(d.getWindow().getDecorView(), R.id.order_status));
    }

    /** Opens the pay screen from the list's pay button, pays, and returns the stand-in's answer to the screen. */
    private static OrderPayActivity pay(JSONObject placed) throws Exception {
        MyOrderListActivity list = start(MyOrderListActivity.class);
        clickInRow(list, 0, R.id.pay_order);
        OrderPayActivity p = start(OrderPayActivity.class, nextStarted(list));
        click(p, R.id.pay_order_submit);
        Intent upPay = nextStarted(p);
        assertEquals(PayActivity.class.getName(), upPay.getComponent().getClassName());
        // The tn extra must be the transaction number the server issues for the order's
        // StoreOrderID.
        assertEquals(post("/api/order/getunionpaytn", new JSONObject().put("OrderID", placed.getString("StoreOrderID")))
                .getString("Result"), upPay.getStringExtra("tn"));
        // PayActivity is run to get its result code and intent, which receiveResult then hands
        // back to the pay screen.
        Activity answer = Robolectric.buildActivity(PayActivity.class, upPay).setup().get();
        shadowOf(p).receiveResult(upPay, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        return p;
    }

    @Test
    public void payFetchesTransactionNumberAndReportsUnpaid() throws Exception {
        logIn();
        JSONObject placed = placeOrder();
        OrderPayActivity p = pay(placed);
        View root = p.getWindow().getDecorView();
        assertEquals(placed.getString("ProName"), text(root, R.id.pay_order_name));
        assertEquals("5000", text(root, R.id.pay_order_price));
        assertEquals(placed.getString("OrderID"), text(root, R.id.pay_order_number));
        // With no pay result set, the payment is reported cancelled and the pay screen stays open.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
    }

    @Test
    public void payAnswersSuccessAndFail() throws Exception {
        logIn();
        JSONObject placed = placeOrder();
        UPPayAssistEx.setTestPayResult("fail");
        OrderPayActivity p = pay(placed);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        UPPayAssistEx.setTestPayResult("success");
        // The second pass through pay uses the same order with the success answer, and only that
        // answer finishes the screen.
        p = pay(placed);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
    }

    private static OrderInfo withStatus(JSONObject order, int status, String name) throws Exception {
        // Copies the order JSON so the original stays unchanged, overrides Status and StatusName,
        // and parses the copy into an OrderInfo.
        return JsonParser.parseObject(OrderInfo.class, new JSONObject(order.toString()).put("Status", status)
                .put("StatusName", name));
    }

    @Test
    public void statusButtons() throws Exception {
        logIn();
        JSONObject placed = placeOrder();
        MyOrderListActivity list = start(MyOrderListActivity.class);
        // One row view recycled through the statuses, as the list view reuses rows.
        int[] statuses = {1, 4, 3, 7, 800, 2};
        String[] names = {"待付款", "已取消", "已发货", "?", "已完成", "已付款"};
        // Each pattern reads pay, cancel, refund, bar. Unpaid (1) shows pay and cancel. Shipped
        // (3) and paid (2) show refund only. Cancelled (4) and 800 hide the bar. Null marks status
        // 7, whose row reads 未知状态 instead of its name, and whose buttons are not checked.
        String[] expected = {"VVGV", "---G", "GGVV", null, "---G", "GGVV"};
        // The list's own orders are replaced, so getView reads these six.
        list.orders.clear();
        for (int i = 0; i < statuses.length; i++) {
            list.orders.add(withStatus(placed, statuses[i], names[i]));
        }
        View view = null;
        for (int i = 0; i < statuses.length; i++) {
            // The previous row view goes back in as the recycled one, so each status must reset
            // whatever the status before it changed.
            view = row(list, i, view);
            assertEquals(expected[i] == null ? "未知状态" : names[i], text(view, R.id.status));
            if (expected[i] != null) {
                assertEquals("status " + statuses[i], expected[i], visibility(view, R.id.pay_order, R.id.cannel,
                        R.id.apply_refult, R.id.linear_operation, expected[i]));
            }
        }

        OrderDetailActivity d = start(OrderDetailActivity.class, new Intent(list, OrderDetailActivity.class)
                .putExtra("ORDERID", placed.getString("OrderID")).putExtra("PROID", "101"));
        View root = d.getWindow().getDecorView();
        // For an unpaid order the detail shows the same buttons as the list row. Its pay button
        // passes the order as JSON in orderInfo.
        assertEquals("VVGV", visibility(root, R.id.order_detail_pay_order, R.id.order_detail_cannel,
                R.id.order_detail_apply_refult, R.id.order_detail_linear_operation, "VVGV"));
        click(d, R.id.order_detail_pay_order);
        Intent pay = nextStarted(d);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(placed.getString("StoreOrderID"),
                new JSONObject(pay.getStringExtra("orderInfo")).getString("StoreOrderID"));
        // fillData redraws in place, and the status text is the given StatusName. Status 5 and
        // status 100 hide the bar, and shipped (3) keeps only refund.
        String[] detailExpected = {"---G", "GGVV", "---G"};
        int[] detailStatuses = {5, 3, 100};
        for (int i = 0; i < detailStatuses.length; i++) {
            d.fillData(withStatus(placed, detailStatuses[i], "状态" + detailStatuses[i]));
            assertEquals("状态" + detailStatuses[i], text(root, R.id.order_status));
            assertEquals("status " + detailStatuses[i], detailExpected[i], visibility(root, R.id.order_detail_pay_order,
                    R.id.order_detail_cannel, R.id.order_detail_apply_refult, R.id.order_detail_linear_operation,
                    detailExpected[i]));
        }
    }

    /** V/G per view (visible or gone); a '-' in the expected pattern skips that view (its bar is gone). */
    private static String visibility(View root, int pay, int cancel, int refund, int bar, String pattern) {
        int[] ids = {pay, cancel, refund, bar};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Each letter comes from the actual view, with the pattern deciding only what to skip,
            // so a mismatch shows which button is wrong. For example, "GVVV" against "GGVV" means
            // cancel stayed visible.
            out.append(pattern.charAt(i) == '-' ? '-' : shown(root, ids[i]) == View.VISIBLE ? 'V' : 'G');
        }
        return out.toString();
    }
}
