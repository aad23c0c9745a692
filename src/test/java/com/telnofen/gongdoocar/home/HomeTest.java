/*
 * Exercises the home screen against the test server. It covers the advert pager, the paged car
 * list with pull-up and pull-down, the update prompt that depends on the stored version code, the
 * side menu and service tiles, the customer name after login, the hotline dialog and the back key.
 * Every check of where a click leads reads the next intent the screen started. The drag helper
 * here is shared with the car-deals test.
 */
package com.telnofen.gongdoocar.home;

import static com.telnofen.gongdoocar.session.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.about.QualityActivity;
import com.telnofen.gongdoocar.car.CarDetailActivity;
import com.telnofen.gongdoocar.car.CarListActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.order.MyOrderListActivity;
import com.telnofen.gongdoocar.profile.ProfileCenterActivity;
import com.telnofen.gongdoocar.session.LoginActivity;
import com.telnofen.gongdoocar.setup.SetUpActivity;
import com.telnofen.gongdoocar.updateapp.UpdateService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeTest extends AppTest {

    /**
     * Drags a pull-to-refresh view by a finger from its middle, down (dy > 0) or up (dy < 0), and
     * lets the load it starts finish.
     */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starting from the centre gives the same starting point whichever way the finger then
        // moves.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten even steps reach the full offset. For dy = -400 the finger goes to y - 40, y - 80
        // and so on down to y - 400, so the view sees a gradual pull rather than a jump.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // Lifting at the final offset releases the pull. settle then lets the load it started
        // finish, so callers can assert counts right away.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /**
     * The app's links resolve against the local test server, so expected URLs carry its port.
     */
    private String serverUrl(String path) {
        return "http://127.0.0.1:" + server.getPort() + "/" + path;
    }

    /**
     * Clicks the view with the given id on Home and checks that the next activity started is the
     * given screen.
     */
    private static void assertOpens(HomeActivity home, int id, Class<?> screen) {
        click(home, id);
        assertEquals(screen.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void homeLoadsAdvertsAndPagesOfCarsAndOffersTheNewerVersion() {
        HomeActivity home = start(HomeActivity.class);
        // Both the advert pager's adapter and the vb group count three.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.myvp)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.vb)).getChildCount());
        ViewGroup cars = (ViewGroup) home.findViewById(R.id.htmo_cars_listview);
        // The first page of the car list is ten rows.
        assertEquals(10, cars.getChildCount());
        assertEquals("2022款 朗逸 2.0T 舒适版", text(cars.getChildAt(0), R.id.car_name_view));

        // With the version code left as it is, the server's version is newer, so Home opens the
        // update prompt. Accepting it starts UpdateService with the download URL.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals(home.getString(R.string.update), shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(serverUrl("download/gongdoocar-2.0.apk"), service.getStringExtra("Key_Down_Url"));

        // Scrolling to the bottom first turns the upward drag into a pull-up that appends the
        // second page, taking the list from 10 rows to 20.
        home.scrollView.getRefreshableView().fullScroll(View.FOCUS_DOWN);
        drag(home.scrollView, -400);
        assertEquals(20, cars.getChildCount());
        // Row 10 is the first row of the second page, and its product id is 111.
        cars.getChildAt(10).findViewById(R.id.car_home_layout).performClick();
        assertEquals("111", nextStarted(home).getStringExtra("CARPRODUCTID"));
        // Back at the top, a downward drag refreshes, and the two pages give way to the first page
        // alone.
        home.scrollView.getRefreshableView().scrollTo(0, 0);
        drag(home.scrollView, 400);
        assertEquals(10, cars.getChildCount());
    }

    @Test
    public void noUpdateDialogWhenTheServerVersionIsNotNewer() {
        // With the version code at 2, the server's version is not newer, so no dialog is created
        // at all.
        ApplicationData.mAppVersionCode = 2;
        start(HomeActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuAndTilesOpenTheirScreensAGuestGoesToLoginAndBackWarnsFirst() {
        HomeActivity home = start(HomeActivity.class);
        View menu = home.findViewById(R.id.menu_my_order);
        // The title's back button opens the side menu, and choosing a menu item closes it again.
        click(home, R.id.title_back_btn);
        assertTrue(menu.isShown());
        // With no customer logged in, the order, profile and head entries all lead to login.
        assertOpens(home, R.id.menu_my_order, LoginActivity.class);
        assertFalse(menu.isShown());
        assertOpens(home, R.id.menu_profile, LoginActivity.class);
        assertOpens(home, R.id.imageView_head, LoginActivity.class);
        assertOpens(home, R.id.menu_all_models_name, CarListActivity.class);
        assertOpens(home, R.id.more, MoreActivity.class);
        assertOpens(home, R.id.setup, SetUpActivity.class);
        assertOpens(home, R.id.search_for, SearchActivity.class);
        assertOpens(home, R.id.module_service_category1, CarListActivity.class);
        assertOpens(home, R.id.module_service_category2, CarsdealActivity.class);
        assertOpens(home, R.id.module_service_category3, CarFittingActivity.class);
        assertOpens(home, R.id.module_service_category4, QualityActivity.class);

        // Three seconds pass idle before the back press. A single press must warn with the
        // drop-out toast and leave Home open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.drop_out), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aUserSeesTheirNameAndReachesOrdersAndProfile() throws Exception {
        // After logIn, the same entries that sent a guest to login now open orders and profile.
        logIn();
        HomeActivity home = start(HomeActivity.class);
        assertEquals("张伟", text(home.getWindow().getDecorView(), R.id.customer_name));
        assertOpens(home, R.id.menu_my_order, MyOrderListActivity.class);
        assertOpens(home, R.id.menu_profile, ProfileCenterActivity.class);
        assertOpens(home, R.id.imageView_head, ProfileCenterActivity.class);
    }

    /** A login saved by the login screen is loaded again when a restarted app opens Home. */
    @Test
    public void aSavedLoginIsRestoredAtTheStart() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_name, "13800000000");
        type(login, R.id.et_word, "123456");
        click(login, R.id.profile_login);
        // Clearing mCustomer drops the in-memory login, so the name shown next can only come from
        // what the login screen saved.
        ApplicationData.mCustomer = null;
        HomeActivity home = start(HomeActivity.class);
        assertEquals("张伟", text(home.getWindow().getDecorView(), R.id.customer_name));
        assertOpens(home, R.id.menu_profile, ProfileCenterActivity.class);
    }

    @Test
    public void okInTheServiceDialogDialsTheHotline() {
        // Version 2 keeps the update dialog away, so the latest dialog is the service call dialog.
        ApplicationData.mAppVersionCode = 2;
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.call_for);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.customer_service_phone), shadowOf(call).getMessage().toString());
        // OK hands the number to the dialer with ACTION_DIAL rather than placing the call.
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getDataString());
    }

    /**
     * Pages are laid out side by side, so page n starts at n times the pager width. With a width
     * of 480, page 1's left edge is 480. Child order need not match position. An AssertionError is
     * thrown when no child sits at that offset.
     */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void aProductAdvertOpensTheDetailAndAUrlAdvertTheWebPage() {
        HomeActivity home = start(HomeActivity.class);
        ViewPager ads = (ViewPager) home.findViewById(R.id.myvp);
        // The first advert carries a product and opens that car's detail. The second carries a URL
        // and opens it in the advert web page.
        page(ads, 0).performClick();
        Intent detail = nextStarted(home);
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("CARPRODUCTID"));
        page(ads, 1).performClick();
        Intent page = nextStarted(home);
        assertEquals(AdViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(serverUrl("page/promo.html"), page.getStringExtra("url"));
        // The pager turns on its own: after four idle seconds it shows page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, ads.getCurrentItem());
    }
}
