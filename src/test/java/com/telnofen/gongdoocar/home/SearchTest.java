/*
 * Covers the search screen. At start it shows hot keys and saved history. Blank keys and keys with
 * special characters are refused. Results come ten rows at a time, and a footer loads the next
 * ten. Tapping a hot key or a history entry fills the box and searches it. History lives in the
 * config shared preferences, one entry per key: an accepted search adds to it, and the clear
 * button empties it.
 */
package com.telnofen.gongdoocar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.car.CarDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

    private static void search(SearchActivity s, String key) {
        ((EditText) s.findViewById(R.id.search_content)).setText(key);
        click(s, R.id.but_search);
    }

    /**
     * Loads the next page of results by clicking the list footer's text.
     */
    private static void loadMore(SearchActivity s) {
        click(s, R.id.widget_xlistview_footer_text);
    }

    /** A finger tap on the first item of a horizontal list. */
    private static void tapFirst(SearchActivity s, int listId) {
        AdapterView<?> list = (AdapterView<?>) s.findViewById(listId);
        View first = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // One pixel inside the first child's left edge lands on that child, whatever its width.
        int x = first.getLeft() + 1;
        // A down and an up at the same point make a tap. settle lets the search it starts finish.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
        settle();
    }

    private static String historyItem(SearchActivity s, int position) {
        // The history list's adapter items are the saved key strings.
        return (String) ((AdapterView<?>) s.findViewById(R.id.horizontial_search_history)).getAdapter().getItem(position);
    }

    @Test
    public void hotKeysAndHistoryShowBadKeysAreRefusedAndResultsPageAndOpenTheDetail() {
        // Seeds one history entry before the screen starts, stored with the key as both name and
        // value.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("卡罗拉", "卡罗拉").commit();
        SearchActivity s = start(SearchActivity.class);
        assertEquals("朗逸", text(s.popularSearchesList.getChildAt(0), R.id.tv_content));
        assertEquals(5, s.popularSearchesList.getChildCount());
        assertEquals("卡罗拉", text(s.findViewById(R.id.horizontial_search_history), R.id.tv_content));
        assertEquals(View.VISIBLE, s.clearHistoryView.getVisibility());

        // A blank key and a key with '!' are each refused with their own toast, and the result
        // list stays hidden.
        search(s, " ");
        assertEquals(s.getString(R.string.please_enter_query), ShadowToast.getTextOfLatestToast());
        search(s, "朗逸!");
        assertEquals(s.getString(R.string.special_characters), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, s.searchListView.getVisibility());

        // '版' matches more than one page: ten rows at first, twenty after the footer.
        search(s, "版");
        assertEquals(View.VISIBLE, s.searchListView.getVisibility());
        assertEquals(View.GONE, s.historyLayout.getVisibility());
        assertEquals(10, s.searchResultAdapter.getCount());
        loadMore(s);
        assertEquals(20, s.searchResultAdapter.getCount());
        s.searchListView.performItemClick(null, 11, 11);
        Intent detail = nextStarted(s);
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("111", detail.getStringExtra("CARPRODUCTID"));
        // Refused keys are not saved, so only '版' joins the seeded key, giving two entries.
        assertEquals(2, s.getSharedPreferences("config", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void aNewSearchPagesAgainAfterAShortOne() {
        // Three results fit in one page. The next search must start paging afresh, so its footer
        // still loads a second page of ten.
        SearchActivity s = start(SearchActivity.class);
        search(s, "朗逸");
        assertEquals(3, s.searchResultAdapter.getCount());
        search(s, "版");
        loadMore(s);
        assertEquals(20, s.searchResultAdapter.getCount());
    }

    @Test
    public void hotKeyAndHistoryTapsSearchAndTheFirstSearchJoinsTheHistoryUntilCleared() {
        SearchActivity s = start(SearchActivity.class);
        // Tapping a hot key puts it in the box and searches it.
        tapFirst(s, R.id.horizontial_popular_searches);
        assertEquals("朗逸", ((EditText) s.findViewById(R.id.search_content)).getText().toString());
        assertEquals(3, s.searchResultAdapter.getCount());

        // Touching the box hides the results and shows the history, where the tapped key now comes
        // first.
        click(s, R.id.search_content);
        assertEquals(View.GONE, s.searchListView.getVisibility());
        assertEquals("朗逸", historyItem(s, 0));
        tapFirst(s, R.id.horizontial_search_history);
        assertEquals(3, s.searchResultAdapter.getCount());

        // Clearing empties both the shown history and the stored preferences.
        click(s, R.id.clear_history);
        assertEquals(0, ((AdapterView<?>) s.findViewById(R.id.horizontial_search_history)).getAdapter().getCount());
        assertTrue(s.getSharedPreferences("config", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
