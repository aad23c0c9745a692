/*
 * Checks the plain content screens. The car-fitting and advert pages load their URLs into a web
 * view. Every page reachable from the More screen, plus the quality page, opens with its title and
 * closes with its title back button.
 */
package com.telnofen.gongdoocar.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.about.AboutActivity;
import com.telnofen.gongdoocar.about.AdvantageActivity;
import com.telnofen.gongdoocar.about.CarProcessActivity;
import com.telnofen.gongdoocar.about.OfflineOutletsActivity;
import com.telnofen.gongdoocar.about.QualityActivity;
import com.telnofen.gongdoocar.about.ServerCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PagesTest extends AppTest {

    @Test
    public void carFittingAndAnAdvertPageLoadInTheWebView() {
        CarFittingActivity fitting = start(CarFittingActivity.class);
        // Car fitting loads a fixed URL, while the advert page loads whatever url extra it is
        // given.
        assertEquals("http://car.example/shop/autoparts.aspx",
                shadowOf((WebView) fitting.findViewById(R.id.fit_webview)).getLastLoadedUrl());
        String url = "http://127.0.0.1:" + server.getPort() + "/page/promo.html";
        AdViewActivity ad = start(AdViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdViewActivity.class).putExtra("url", url));
        assertEquals(url, shadowOf((WebView) ad.findViewById(R.id.gongdoocar_webview)).getLastLoadedUrl());
    }

    @Test
    public void moreAndQualityPagesOpenWithTheirTitlesAndBackCloses() {
        MoreActivity more = start(MoreActivity.class);
        // The three arrays line up by index. A 0 id marks a page with no item on More, so it is
        // started directly, as the home tile starts the quality page.
        int[] items = {R.id.menu3_item_name, R.id.menu4_item_name, R.id.menu5_item_name,
                R.id.menu6_item_name, R.id.menu7_item_name, 0};
        Class<?>[] pages = {OfflineOutletsActivity.class, CarProcessActivity.class, ServerCenterActivity.class,
                AboutActivity.class, AdvantageActivity.class, QualityActivity.class};
        int[] titles = {R.string.about_offline_outlets_title, R.string.about_car_process_title,
                R.string.about_server_center_title, R.string.about_us_title, R.string.about_advantage_title,
                R.string.about_quality_title};
        for (int i = 0; i < pages.length; i++) {
            // This plain intent is used only for the item-less page. Otherwise the intent the
            // click started replaces it, so the page gets whatever extras More put on it.
            Intent intent = new Intent(more, pages[i]);
            if (items[i] != 0) {
                click(more, items[i]);
                intent = nextStarted(more);
                assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            }
            @SuppressWarnings("unchecked")
            Activity page = start((Class<Activity>) pages[i], intent);
            assertEquals(page.getString(titles[i]), text(page.getWindow().getDecorView(), R.id.widget_title_text));
            // Each page's title back button must finish it.
            click(page, R.id.widget_title_back);
            assertTrue(page.isFinishing());
        }
    }
}
