/*
 * After a successful request, reloads AddressActivity's list by calling its loadAddresses, then
 * shows the profile_address_suss string as a short toast.
 */
package com.telnofen.gongdoocar.profile;

import android.widget.Toast;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

class ReloadAddressTask extends ActivityAsyncTask<Void, Void, Void> {
	final AddressActivity activity;
	
	ReloadAddressTask(AddressActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Void result) {
		activity.loadAddresses();
		Toast.makeText(activity, R.string.profile_address_suss, Toast.LENGTH_SHORT).show();
	}
}
