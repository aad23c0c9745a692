/*
 * Positive-button handler for the birthday dialog: it copies the date picker's current date into
 * birthdayText, which saveProfile later reads.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class ConfirmDateClickListener implements View.OnClickListener {
	final ProfileInfoActivity activity;
	
	ConfirmDateClickListener(ProfileInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.birthdayText.setText(activity.datePicker.getDate());
	}
}
