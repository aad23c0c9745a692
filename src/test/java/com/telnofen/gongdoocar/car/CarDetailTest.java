/*
 * Drives the car detail screen against the stub server's products and, through post, reads back
 * what the server stored. open builds and settles the activity, while opening stops after setup so
 * its requests are still pending. tapBeforeLoad points the product URL at a socket that never
 * answers, so taps land before any data arrives. comeBack replays leaving and returning, which
 * covers what the screen does on resume. Collect and buy act for a user logged in through
 * AppTest.logIn before the screen is resumed.
 */
package com.telnofen.gongdoocar.car;

import static com.telnofen.gongdoocar.car.CarBrowseTest.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ProductSpe;
import com.telnofen.gongdoocar.order.ConfirmOrderActivity;
import com.telnofen.gongdoocar.session.LoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Collections;

import app.adapters.ProductSpecAdapter;
import app.api.ServerConfig;
import app.util.JsonParser;

/** The car detail: its data and tabs, collect, buy with the spec picker, and share. */
public class CarDetailTest extends AppTest {

    private static ActivityController<CarDetailActivity> open(String id) {
        ActivityController<CarDetailActivity> c = opening(id);
        settle();
        return c;
    }

    private static ActivityController<CarDetailActivity> opening(String id) {
        return Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("CARPRODUCTID", id)).setup();
    }

    /** Taps the views while the detail's request gets no answer, then lets that request fail. */
    private static ActivityController<CarDetailActivity> tapBeforeLoad(String id, int... views) throws Exception {
        // Saved so that the finally block restores the real URL for later requests and tests.
        String url = ServerConfig.productUrl;
        ActivityController<CarDetailActivity> c;
        // The socket is bound and listening but never accepts, so the detail's connection hangs
        // without a reply while the taps run.
        try (ServerSocket silent = new ServerSocket(0)) {
            ServerConfig.productUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/api/product/product";
            c = opening(id);
            for (int view : views) {
                c.get().findViewById(view).performClick();
            }
        } finally {
            ServerConfig.productUrl = url;
        }
        // The URL was already restored, but the request in flight keeps the silent address. It
        // fails once the socket closed at the end of the try, and settle waits that failure out.
        settle();
        return c;
    }

    private static CarDetailActivity detail(String id) {
        return open(id).get();
    }

    /** Leaves the detail for another screen and comes back to it. */
    private static void comeBack(ActivityController<CarDetailActivity> c) {
        // Pause, stop, restart, start and resume is the lifecycle order of returning from another
        // screen; settle lets the requests made on return answer.
        c.pause().stop().restart().start().resume();
        settle();
    }

    /**
     * Name, prices, stock, sales, pictures, properties, the four tabs; a picture opens the
     * big pager at the detail's current picture, and back returns to a working detail.
     */
    @Test
    public void detailShowsCarTabsAndBigPictures() {
        ActivityController<CarDetailActivity> c = open("101");
        CarDetailActivity a = c.get();
        View root = a.getWindow().getDecorView();
        assertEquals("2022款 朗逸 2.0T 舒适版", text(root, R.id.car_detail_name));
        // The detail shows its own price without the 万 suffix, while the market price carries it.
        assertEquals("10.00", text(root, R.id.googdoo_price));
        assertEquals("11.50万", text(root, R.id.market_price));
        assertEquals("33台", text(root, R.id.in_stock));
        assertEquals("0台", text(root, R.id.car_sales));
        ViewPager pics = (ViewPager) a.findViewById(R.id.detail_imagescroll);
        assertEquals(3, pics.getAdapter().getCount());

        View tab = a.findViewById(R.id.fl_detils_frag);
        click(a, R.id.configuration_details);
        ListView props = (ListView) tab.findViewById(R.id.listview_item);
        // The product's properties fill seven rows, and row 0 names the maker.
        assertEquals(7, props.getAdapter().getCount());
        View row = props.getAdapter().getView(0, null, props);
        assertEquals("厂商", text(row, R.id.product_name));
        assertEquals("大众", text(row, R.id.product_context));
        click(a, R.id.vehicle_description);
        // The description tab places a TextView as the first child of the tab container.
        assertTrue(((TextView) ((ViewGroup) tab).getChildAt(0)).getText().toString().startsWith("2022款 朗逸"));
        click(a, R.id.purchase_flow);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_detils_frag) instanceof CarProcessFragment);
        click(a, R.id.service_assurance);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_detils_frag) instanceof ServiceAssuranceFragment);

        // The tapped view is page 0's, but the big screen opens at the pager's current item, 1, so
        // the position comes from the pager, not from the view tapped.
        pics.setCurrentItem(1);
        pics.getChildAt(0).performClick();
        Intent big = nextStarted(a);
        assertEquals(ShowBigPictrueActivity.class.getName(), big.getComponent().getClassName());
        ShowBigPictrueActivity b = start(ShowBigPictrueActivity.class, big);
        ViewPager bigPics = (ViewPager) b.findViewById(R.id.viewPager_show_bigPic);
        assertEquals(3, bigPics.getAdapter().getCount());
        assertEquals(1, bigPics.getCurrentItem());

        // After returning, the pictures are still three rather than doubled by a reload, and the
        // tabs still fill.
        comeBack(c);
        assertEquals(3, pics.getAdapter().getCount());
        assertEquals("10.00", text(root, R.id.googdoo_price));
        click(a, R.id.configuration_details);
        assertEquals(7, ((ListView) tab.findViewById(R.id.listview_item)).getAdapter().getCount());
        pics.getChildAt(0).performClick();
        // The same rule holds after comeBack: the position extra equals the current item.
        assertEquals(pics.getCurrentItem(), nextStarted(a).getIntExtra("position", -1));
    }

    /**
     * Taps before the detail has loaded do nothing, but a guest's buy opens login; a guest is sent
     * to login and comes back logged in; collects, then uncollects after the confirm dialog.
     */
    @Test
    public void collectAndUncollect() throws Exception {
        // Of the three taps made before load, only the buy acts, sending the guest to login once;
        // nothing else starts.
        ActivityController<CarDetailActivity> c = tapBeforeLoad("102", R.id.collect, R.id.select_type, R.id.confirm_purchase);
        CarDetailActivity a = c.get();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertNull(nextStarted(a));
        comeBack(c);
        // After load, a guest's collect also opens login, and the server stores no collect.
        click(a, R.id.collect);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(0, collects().length());

        // The user is logged in behind the screen, and comeBack lets the screen see it.
        logIn();
        comeBack(c);
        click(a, R.id.collect);
        // The server's collect list then holds product 102, and the icon switches to the on
        // drawable.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("102", collects().getJSONObject(0).getString("ProductID"));
        assertEquals(R.mipmap.collection_on, icon(a));

        // A second tap on a collected car asks first; only the positive button removes it on the
        // server and turns the icon off.
        click(a, R.id.collect);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定取消收藏吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, collects().length());
        assertEquals(R.mipmap.collection_off, icon(a));
    }

    /**
     * Buy and the spec-to-variant match: an incomplete choice reopens the picker; choosing
     * every group (in any order) finds the variant, and OK adds it to the cart and opens the
     * confirm screen with its values.
     */
    @Test
    public void buyFindsVariantAndOpensConfirmOrder() throws Exception {
        logIn();
        CarDetailActivity a = detail("101");
        View root = a.getWindow().getDecorView();
        click(a, R.id.confirm_purchase);
        // With nothing chosen, buy opens the spec picker popup with a prompt toast instead of
        // going on.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("请选择车型规格", ShadowToast.getTextOfLatestToast());
        View picker = popup.getContentView();
        // Choosing one group only and pressing OK closes the picker and shows that choice, but
        // starts no order because no variant matches yet.
        box(picker, "豪华版").performClick();
        picker.findViewById(R.id.pop_ok).performClick();
        settle();
        assertFalse(popup.isShowing());
        assertEquals("已选：豪华版", text(root, R.id.tv_color));
        assertNull(nextStarted(a));

        click(a, R.id.confirm_purchase);
        assertTrue(popup.isShowing());
        // The second buy reopens the picker with a second toast, since the choice is still
        // incomplete.
        assertEquals(2, ShadowToast.shownToastCount());
        box(picker, "曜石黑").performClick();
        // Once every group has a value, the picker shows the matched variant's price 8000 and
        // stock 7.
        assertEquals("8000", text(picker, R.id.tv_price));
        assertEquals("7", text(picker, R.id.tv_stock));
        picker.findViewById(R.id.pop_ok).performClick();
        settle();

        // The chosen values are shown in group order, colour before configuration, although the
        // configuration was picked first.
        assertEquals("已选：曜石黑/豪华版", text(root, R.id.tv_color));
        assertEquals("8000元", text(root, R.id.letter_intent));
        Intent confirm = nextStarted(a);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("101", confirm.getStringExtra("ID"));
        assertEquals("8000", confirm.getStringExtra("DINGPRICE"));
        assertTrue(confirm.getStringExtra("VALUE").contains("曜石黑") && confirm.getStringExtra("VALUE").contains("豪华版"));
        // Placing an order on the server reads back the cart line that OK added: product 101 with
        // both chosen values in its remark.
        JSONObject order = post("/api/order/addorder", new JSONObject().put("AddressID", "1").put("Type", "1")
                .put("UserID", 1).put("BuyerType", 1).put("BuyerName", "张三").put("BuyerNo", "110101199003077777"));
        assertEquals("101", order.getString("ProID"));
        assertEquals("<p><span>外观颜色：</span>曜石黑</p><p><span>配置：</span>豪华版</p>", order.getString("SpeRemark"));
    }

    /** A later choice that matches no variant is not bought as the variant chosen before it. */
    @Test
    public void aChoiceWithNoVariantIsNotBought() throws Exception {
        logIn();
        ActivityController<CarDetailActivity> c = tapBeforeLoad("101", R.id.confirm_purchase);
        CarDetailActivity a = c.get();
        // Logged in and tapped before load, buy starts nothing.
        assertNull(nextStarted(a));
        comeBack(c);
        // As if the server offered no 曜石黑 with 豪华版.
        a.carDetail.getSpeProductList().remove(3);
        click(a, R.id.select_type);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        box(picker, "珍珠白").performClick();
        box(picker, "豪华版").performClick();
        // pop_delect closes the picker but keeps the boxes checked; this first pair still matches
        // a variant.
        picker.findViewById(R.id.pop_delect).performClick();
        click(a, R.id.select_type);
        box(picker, "曜石黑").performClick();
        // Changing only the colour keeps the configuration, so the label shows the new pair even
        // though it has no variant.
        picker.findViewById(R.id.pop_delect).performClick();
        assertEquals("已选：曜石黑/豪华版", text(a.getWindow().getDecorView(), R.id.tv_color));

        click(a, R.id.confirm_purchase);
        // Buy must not fall back to the variant matched before; it prompts again and starts
        // nothing.
        assertEquals("请选择车型规格", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    /** Spec rule: values past the first row of four pick their own value, one per group, kept when the row is drawn again. */
    @Test
    public void specValuesInLaterRowsAreSingleChoice() throws Exception {
        // Six values leave two of them in a second row of four.
        JSONArray values = new JSONArray();
        for (int i = 1; i <= 6; i++) {
            values.put(new JSONObject().put("SVID", "v" + i).put("Value", "值" + i));
        }
        ProductSpe spec = JsonParser.parseObject(ProductSpe.class,
                new JSONObject().put("SpeName", "颜色").put("ProductSpeValueList", values));
        ProductSpecAdapter adapter = new ProductSpecAdapter(RuntimeEnvironment.getApplication(),
                Collections.singletonList(spec));
        // The row is built with no convertView and no parent, and getSelectedValues holds one
        // entry per spec group, index 0 here.
        View row = adapter.getView(0, null, null);
        box(row, "值6").performClick();
        assertEquals("v6", adapter.getSelectedValues()[0].getSVID());
        // Checking a first-row value clears the second-row one, so there is one value per group
        // across rows.
        box(row, "值2").performClick();
        assertEquals("v2", adapter.getSelectedValues()[0].getSVID());
        assertFalse(box(row, "值6").isChecked());
        assertTrue(box(row, "值2").isChecked());
        // Drawn again, the row still shows the selection.
        row = adapter.getView(0, row, null);
        assertTrue(box(row, "值2").isChecked());
    }

    /** The share board lists the platforms and a pick reports the stand-in's answer. */
    @Test
    public void shareReportsPlatformAnswer() {
        CarDetailActivity a = detail("101");
        try {
            click(a, R.id.widget_title_right);
            // The share board lists seven platforms.
            assertEquals(7, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
            // With no platform information set, the third item reports failure.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
            assertEquals("SINA分享失败啦", ShadowToast.getTextOfLatestToast());

            // Platform information for the first item's platform makes its share succeed; the
            // finally block resets it to null so later tests start without it.
            UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "u1"));
            click(a, R.id.widget_title_right);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            assertEquals("WEIXIN分享成功啦", ShadowToast.getTextOfLatestToast());
        } finally {
            UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        }
    }

    private static JSONArray collects() throws Exception {
        // Reads user 1's collects straight from the server, first ten entries.
        return post("/api/product/collectlist", new JSONObject().put("UserID", 1).put("Start", 0).put("Length", 10))
                .getJSONArray("list");
    }

    private static int icon(CarDetailActivity a) {
        // Gives the resource ID the collect icon's drawable was created from, so it can be
        // compared with the R.mipmap IDs.
        return shadowOf(((ImageView) a.findViewById(R.id.collect)).getDrawable()).getCreatedFromResId();
    }
}
