/*
 * Click handler tied to ProfileCenterActivity whose onClick does nothing; it only holds the
 * activity reference.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class IgnoreProfileClickListener implements View.OnClickListener {
	final ProfileCenterActivity activity;
	
	IgnoreProfileClickListener(ProfileCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	}
}
