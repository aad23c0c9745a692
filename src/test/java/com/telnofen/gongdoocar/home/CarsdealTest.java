/*
 * Drives the car-deals list through pull-to-refresh. The first load shows ten rows, a pull-up at
 * the bottom appends the next ten, and a pull-down at the top reloads only the first page.
 */
package com.telnofen.gongdoocar.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;

import org.junit.Test;

public class CarsdealTest extends AppTest {

    @Test
    public void carDealsLoadPageAndRefresh() {
        CarsdealActivity deals = start(CarsdealActivity.class);
        ListView list = deals.listView.getRefreshableView();
        assertEquals(10, deals.adapter.getCount());
        assertEquals(View.INVISIBLE, deals.findViewById(R.id.list_tips).getVisibility());

        // The upward drag can load more only once the list is at its end, so the last row is
        // selected first.
        list.setSelection(deals.adapter.getCount());
        settle();
        HomeTest.drag(deals.listView, -400);
        assertEquals(20, deals.adapter.getCount());
        assertEquals("2023款 朗逸 2.0T 尊贵版", text(deals.adapter.getView(10, null, list), R.id.car_name_view));

        list.setSelection(0);
        settle();
        HomeTest.drag(deals.listView, 400);
        assertEquals(10, deals.adapter.getCount());
    }
}
