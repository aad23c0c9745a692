/*
 * Reloads the customer after a profile save: a non-null result replaces ApplicationData.mCustomer
 * and closes ProfileInfoActivity.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.Customer;

class LoadCustomerTask extends ActivityAsyncTask<Void, Void, Customer> {
	final ProfileInfoActivity activity;
	
	LoadCustomerTask(ProfileInfoActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Customer result) {
		// On a null result nothing changes, the screen stays open and the cached customer keeps
		// its old values.
		if(result != null) {
			ApplicationData.mCustomer = result;
			activity.finish();
		}
	}
}
