/*
 * Click listener whose onClick does nothing; VersionCheckTask attaches it to the update dialog's
 * cancel button.
 */
package com.telnofen.gongdoocar.home;

import android.view.View;

class HomeNoOpClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeNoOpClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
