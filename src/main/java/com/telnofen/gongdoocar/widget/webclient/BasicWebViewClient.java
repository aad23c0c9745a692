package com.telnofen.gongdoocar.widget.webclient;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens followed links in the same WebView instead of a browser. */
public class BasicWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
