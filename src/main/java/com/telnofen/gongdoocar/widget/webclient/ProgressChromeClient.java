package com.telnofen.gongdoocar.widget.webclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** Shows the page's load progress in the bar and hides the bar once the page is loaded. */
public class ProgressChromeClient extends WebChromeClient {

	private final ProgressBar progressBar;

	public ProgressChromeClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		progressBar.setProgress(newProgress);
		progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}
}
