/*
 * Thin click listener that hands the whole logout to ProfileCenterActivity.logout.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	final ProfileCenterActivity activity;
	
	LogoutClickListener(ProfileCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Any click on this button logs out.
		activity.logout();
	}
}
