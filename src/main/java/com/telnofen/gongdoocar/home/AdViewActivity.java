/*
 * Shows an advert page in a WebView. onCreate reads the page address from the intent's "url"
 * extra, wires the title bar, sets scaling and the two clients, then loads the page. A title-bar
 * click with id 0 closes the screen.
 */
package com.telnofen.gongdoocar.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.webclient.BasicWebViewClient;
import com.telnofen.gongdoocar.widget.webclient.ProgressChromeClient;

public class AdViewActivity extends BaseActivity implements CommonTitle.OnTitleClickListener {

    private static final String logTag = "WebViewUrl";
    private CommonTitle titleBar;
    private WebView webView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adview);

        url = getIntent().getStringExtra("url");
        titleBar = (CommonTitle) findViewById(R.id.common_title);
        titleBar.setOnTitleClickListener(this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.songsong_progressbar);
        webView = (WebView) findViewById(R.id.gongdoocar_webview);
        // Pages open zoomed out to fit: a wide viewport with overview mode lays them out at full
        // width, and initial scale 1 starts from the smallest scale instead of the default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(1);
        webView.setWebViewClient(new BasicWebViewClient());
        // The ProgressChromeClient is given the progress bar found above, so that lookup must come
        // before this line.
        webView.setWebChromeClient(new ProgressChromeClient(progressBar));
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        Log.w(logTag, url);
        webView.loadUrl(url);
    }

    @Override
    public void onTitleClick(int clickId) {
        // Only click id 0 is handled, by finishing the activity; other ids do nothing.
        switch (clickId) {
            case 0:
                finish();
                break;
        }
    }
}
