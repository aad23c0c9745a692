package com.telnofen.gongdoocar.home;

import android.view.View;

/**
 * The cancel button's listener does nothing itself.
 */
class UpdateCancelListener implements View.OnClickListener {

	final VersionCheckTask parent;

	UpdateCancelListener(VersionCheckTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}
}
