/*
 * Click handler for one address row. It looks up the row's AddressInfo and asks AddressActivity to
 * make that address the default by its ID.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

import com.telnofen.gongdoocar.entity.AddressInfo;

class SetDefaultAddressClickListener implements View.OnClickListener {
	final AddressActivity activity;
	/**
	 * position is fixed when the listener is created, so it must still index the same entry when
	 * clicked.
	 */
	final int position;
	
	SetDefaultAddressClickListener(AddressActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// If addresses has shrunk below position since this listener was created, get throws
		// IndexOutOfBoundsException.
		AddressInfo addressInfo = activity.addresses.get(this.position);
		activity.setDefaultAddress(addressInfo.getID());
	}
}
