/*
 * Negative-button handler for the birthday dialog; its click does nothing, so the birthday text
 * keeps its earlier value.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class CancelDateClickListener implements View.OnClickListener {
	final ProfileInfoActivity activity;
	
	CancelDateClickListener(ProfileInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
