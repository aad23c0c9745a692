/*
 * Shows the about-us layout, with title and back handling from AboutPageActivity.
 */
package com.telnofen.gongdoocar.about;

import com.telnofen.gongdoocar.R;

/**
 * 关于我们页面
 */
public class AboutActivity extends AboutPageActivity {

	public AboutActivity() {
		super(R.layout.activity_about_us);
	}
}
