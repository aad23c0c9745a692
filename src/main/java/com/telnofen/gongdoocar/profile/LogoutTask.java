/*
 * Callback for logout: on success it forgets the signed-in customer, both in memory and in stored
 * preferences, then closes ProfileCenterActivity.
 */
package com.telnofen.gongdoocar.profile;

import app.prefs.CustomerPrefs;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;

class LogoutTask extends ActivityAsyncTask<Void, Void, Void> {
	final ProfileCenterActivity activity;
	
	LogoutTask(ProfileCenterActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Void result) {
		// Once this is null, code that dereferences mCustomer, such as
		// ProfileInfoActivity.fillFields, must not run until a customer is loaded again.
		ApplicationData.mCustomer = null;
		CustomerPrefs.init(this.activity);
		CustomerPrefs.clearCustomerId();
		
		activity.finish();
	}
}
