/*
 * Click handler tied to AddressActivity whose onClick does nothing; it only holds the activity
 * reference.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class IgnoreAddressClickListener implements View.OnClickListener{
	final AddressActivity activity;
	
	IgnoreAddressClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
	}
}
