/*
 * Shows the offline-outlets layout, with title and back handled by AboutPageActivity.
 */
package com.telnofen.gongdoocar.about;

import com.telnofen.gongdoocar.R;

/**
 * 线下网点页面
 */
public class OfflineOutletsActivity extends AboutPageActivity {

	public OfflineOutletsActivity() {
		super(R.layout.activity_about_offline_outlets);
	}
}
