/*
 * On click, asks the server to delete the address with the activity's addressId, passing a
 * DeleteAddressTask that finishes the activity once the request succeeds.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

import app.api.ApiRequests;

class DeleteAddressClickListener implements View.OnClickListener {
	final AddAddressActivity activity;
	
	DeleteAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DeleteAddressTask task = new DeleteAddressTask(this, activity);
		ApiRequests.getInstance().deleteAddress(activity.addressId ,task);
	}
}
