/*
 * Subclasses only pass a layout id. onCreate inflates that layout and registers this screen with
 * its common_title view, so every such layout must contain a CommonTitle with that id.
 */
package com.telnofen.gongdoocar.about;

import android.os.Bundle;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.widget.CommonTitle;

/**
 * Static information page: shows its layout under a CommonTitle whose back closes the screen.
 */
abstract class AboutPageActivity extends BaseActivity implements CommonTitle.OnTitleClickListener {

	private final int layoutId;

	AboutPageActivity(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		((CommonTitle) findViewById(R.id.common_title)).setOnTitleClickListener(this);
	}

	@Override
	public void onTitleClick(int tag) {
		// Only tag 0 closes the page; any other tag is ignored.
		if (tag == 0) {
			finish();
		}
	}
}
