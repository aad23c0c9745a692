/*
 * Click handler tied to AddAddressActivity whose onClick does nothing; it only holds the activity
 * reference.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class IgnoreAddAddressClickListener implements View.OnClickListener {
	final AddAddressActivity activity;
	
	IgnoreAddAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
	}
}
