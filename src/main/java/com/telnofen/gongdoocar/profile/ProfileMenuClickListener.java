package com.telnofen.gongdoocar.profile;

import android.view.View;

class ProfileMenuClickListener implements View.OnClickListener {
	final ProfileCenterActivity activity;
	
	ProfileMenuClickListener(ProfileCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Any click on this menu refreshes the profile.
		activity.refreshProfile();
	}
}
