/*
 * Shows the platform-advantage layout, with title and back handling from AboutPageActivity.
 */
package com.telnofen.gongdoocar.about;

import com.telnofen.gongdoocar.R;

/**
 * 平台优势页面
 */
public class AdvantageActivity extends AboutPageActivity {

	public AdvantageActivity() {
		super(R.layout.activity_about_advantage);
	}
}
