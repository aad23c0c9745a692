/*
 * Callback for the delete-address request: on success it closes the AddAddressActivity reached
 * through the click listener that created it, and it defines no failure handling of its own.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

class DeleteAddressTask extends ActivityAsyncTask<Void, Void, Void> {
	final DeleteAddressClickListener owner;
	
	DeleteAddressTask(DeleteAddressClickListener owner, BaseActivity act) {
		super(act);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Void result) {
		owner.activity.finish();
	}
}
