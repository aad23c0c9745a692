/*
 * Shows the quality-guarantee layout, with title and back handled by AboutPageActivity.
 */
package com.telnofen.gongdoocar.about;

import com.telnofen.gongdoocar.R;

/**
 * 品质保障页面（首页第四个服务入口）
 */
public class QualityActivity extends AboutPageActivity {

	public QualityActivity() {
		super(R.layout.activity_about_quality);
	}
}
