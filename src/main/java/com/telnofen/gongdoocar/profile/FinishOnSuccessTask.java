/*
 * Request callback that closes the given AddAddressActivity when the request succeeds; the
 * BaseActivity argument goes only to the ActivityAsyncTask constructor.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

class FinishOnSuccessTask extends ActivityAsyncTask<Void, Void, Void> {
	final AddAddressActivity activity;
	
	FinishOnSuccessTask(AddAddressActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Void result) {
		activity.finish();
	}
}
