/*
 * Checks the collect list's paging, the opening of car details and removal by long press. Twelve
 * collects are added through the API, so the first page holds ten and one load-more brings the
 * other two. Removing one collect reloads the list from the first page.
 */
package com.telnofen.gongdoocar.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.car.CarDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The collect list pages, opens the detail, and a long press removes a collect. */
public class MyCollectListTest extends AppTest {

    @Test
    public void collectsPageOpenDetailAndLongPressRemoves() throws Exception {
        logIn();
        // IDs 101 to 112 make twelve collects, two more than a page of ten.
        for (int id = 101; id <= 112; id++) {
            post("/api/product/addcollect", new JSONObject().put("ProductID", String.valueOf(id)).put("UserID", 1));
        }
        MyCollectListActivity a = start(MyCollectListActivity.class);
        ListView list = (ListView) a.findViewById(R.id.list_collect);
        assertEquals(10, a.adapter.getCount());
        assertEquals("2024款 途观L 1.5L 运动版", text(a.adapter.getView(0, null, list), R.id.car_models));
        assertEquals("18.00", text(a.adapter.getView(0, null, list), R.id.intention_prices));
        loadMore(list);
        assertEquals(12, a.adapter.getCount());

        // List position 1 is the first data row. The assertion ties it to product 112, the last
        // collect added.
        list.performItemClick(null, 1, 0);
        Intent next = nextStarted(a);
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("112", next.getStringExtra("CARPRODUCTID"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定取消收藏吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        JSONArray left = post("/api/product/collectlist",
                new JSONObject().put("UserID", 1).put("Start", 0).put("Length", 20)).getJSONArray("list");
        assertEquals(11, left.length());
        assertFalse(left.toString().contains("\"112\""));
        // Ten rows, not the eleven left after removing one row from twelve, show that the list is
        // reloaded from the first page after a removal.
        assertEquals(10, a.adapter.getCount());
        loadMore(list);
        assertEquals(11, a.adapter.getCount());
    }

    /** Taps the list's load-more footer, as the user does at the list's end. */
    private static void loadMore(ListView list) {
        // The ListView's own adapter includes the footer, so its last position is the load-more
        // row.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(R.id.widget_xlistview_footer_text).performClick();
        settle();
    }
}
