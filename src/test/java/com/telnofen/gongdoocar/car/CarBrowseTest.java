/*
 * Drives the brand screen and the product list against the stub server's cars and checks what they
 * show after each tap. ids reads the product IDs in the list's current order, so each order
 * assertion covers sorting and filtering together. box finds filter check boxes by label in the
 * drawer. The drawer's views persist between openings, so checks left from one round must be
 * cleared with the drawer's own button.
 */
package com.telnofen.gongdoocar.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.CarProduct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Brands and their series, the product list with its sort and filter drawer. */
public class CarBrowseTest extends AppTest {

    /** Brand tabs and each brand's series grid load; a series opens its product list. */
    @Test
    public void brandsShowSeriesAndOpenProductList() {
        CarListActivity a = start(CarListActivity.class);
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tools);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(text(tabs.getChildAt(i), R.id.car_text));
        }
        // The tabs appear in the order the server lists the brands.
        assertEquals(Arrays.asList("大众", "丰田", "本田", "比亚迪"), names);

        // Tapping the third tab moves the pager to page 2 and recolours the tabs: the chosen one
        // in 0xffff5d5e, the others in black.
        tabs.getChildAt(2).performClick();
        settle();
        ViewPager pager = (ViewPager) a.findViewById(R.id.goods_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0xffff5d5e, ((TextView) tabs.getChildAt(2).findViewById(R.id.car_text)).getCurrentTextColor());
        assertEquals(0xff000000, ((TextView) tabs.getChildAt(0).findViewById(R.id.car_text)).getCurrentTextColor());

        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // which is how page 2's fragment is found.
        View page = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.goods_pager + ":2").getView();
        assertEquals("本田", text(page, R.id.toptype));
        GridView grid = (GridView) page.findViewById(R.id.listView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("雅阁", text(grid.getAdapter().getView(1, null, grid), R.id.typename));
        // Position 1 is the second series, and the product list gets that series' own ID as
        // CARBRANDID, not its grid position.
        grid.performItemClick(null, 1, 1);
        Intent next = nextStarted(a);
        assertEquals(CarProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getStringExtra("CARBRANDID"));
    }

    /** Sort by release time both ways, a filter choice narrows, clear and OK show every car again, a second tap lists each car once; an item opens the detail. */
    @Test
    public void productListSortsFiltersAndOpensDetail() {
        CarProductListActivity a = start(CarProductListActivity.class, series("11"));
        ListView list = (ListView) a.findViewById(R.id.carproduct_listview);
        assertEquals(Arrays.asList("101", "111", "121"), ids(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2022款 朗逸 2.0T 舒适版", text(row, R.id.car_name_view));
        // The price is shown in ten-thousands with two decimals and the 万 suffix.
        assertEquals("10.00万", text(row, R.id.car_price_view));

        // The first tap sorts by release time in the order already shown; the second tap reverses
        // it.
        click(a, R.id.release_time_linearlayout);
        assertEquals(Arrays.asList("101", "111", "121"), ids(list));
        click(a, R.id.release_time_linearlayout);
        assertEquals(Arrays.asList("121", "111", "101"), ids(list));

        click(a, R.id.screening_linearlayout);
        View drawer = a.findViewById(R.id.carproduct_drawer_content);
        // A checked box takes effect only on btnOk, which reloads the list; the descending sort
        // stays in force across the filter.
        box(drawer, "现车").performClick();
        click(a, R.id.btnOk);
        assertEquals(Arrays.asList("121", "111"), ids(list));

        click(a, R.id.screening_linearlayout);
        // btnClear unchecks every box, as seen on the same drawer view the test still holds.
        click(a, R.id.btnClear);
        assertFalse(box(drawer, "现车").isChecked());
        box(drawer, "即将上市").performClick();
        click(a, R.id.btnOk);
        assertEquals(Arrays.asList("121", "101"), ids(list));
        click(a, R.id.screening_linearlayout);
        click(a, R.id.btnClear);
        // Clear then OK drops all filters, and the list returns all three cars, still descending.
        click(a, R.id.btnOk);
        assertEquals(Arrays.asList("121", "111", "101"), ids(list));

        // Tapped twice before the first answer: each car is listed once.
        a.findViewById(R.id.comprehensive_ranking_linearlayout).performClick();
        click(a, R.id.comprehensive_ranking_linearlayout);
        // The overlapping requests from the two taps leave the ranking order with each car once,
        // not both answers appended.
        assertEquals(Arrays.asList("101", "111", "121"), ids(list));
        // Position 2 is the third row, car 121, which the detail screen receives as CARPRODUCTID.
        list.performItemClick(null, 2, 0);
        Intent next = nextStarted(a);
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("121", next.getStringExtra("CARPRODUCTID"));
    }

    /** Filter rule: one choice per group, also across rows of three; groups combine; no match shows the tip. */
    @Test
    public void filterGroupsAreSingleChoiceAndCombine() {
        CarProductListActivity a = start(CarProductListActivity.class, series("12"));
        click(a, R.id.screening_linearlayout);
        View drawer = a.findViewById(R.id.carproduct_drawer_content);
        box(drawer, "汽油").performClick();
        // Checking a second box in the same group unchecks the first, even when the two sit in
        // different rows of three.
        box(drawer, "油电混合").performClick();
        assertFalse(box(drawer, "汽油").isChecked());
        assertTrue(box(drawer, "油电混合").isChecked());
        click(a, R.id.btnOk);
        ListView list = (ListView) a.findViewById(R.id.carproduct_listview);
        assertEquals(Arrays.asList("112"), ids(list));

        click(a, R.id.screening_linearlayout);
        // A box from another group is combined with the fuel choice, and no car in series 12
        // matches both.
        box(drawer, "期车").performClick();
        click(a, R.id.btnOk);
        assertEquals(0, list.getAdapter().getCount());
        // With no match, the tip view replaces the list rather than leaving an empty list on
        // screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.carproduct_listview_tips).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    private static Intent series(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), CarProductListActivity.class).putExtra("CARBRANDID", id);
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((CarProduct) list.getAdapter().getItem(i)).getID());
        }
        return ids;
    }

    /** The visible check box with that label under root. */
    static CheckBox box(View root, String label) {
        // Searches depth-first and returns the first match, or null when there is none. Only the
        // check box's own visibility is tested, not that of its parents. Package-private so that
        // CarDetailTest can reuse it.
        if (root instanceof CheckBox && root.getVisibility() == View.VISIBLE
                && label.equals(((CheckBox) root).getText().toString())) {
            return (CheckBox) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox found = box(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
