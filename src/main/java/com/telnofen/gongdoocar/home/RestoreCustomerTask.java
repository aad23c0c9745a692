/*
 * Success callback for loading the saved login. Its base class gets the BaseActivity, and the
 * HomeActivity is kept apart so showCustomer can be called.
 */
package com.telnofen.gongdoocar.home;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.Customer;

/**
 * Restores the login saved by the last session: the loaded customer becomes the logged-in one and
 * the side menu shows it.
 */
class RestoreCustomerTask extends ActivityAsyncTask<Void, Void, Customer> {

	final HomeActivity activity;

	/**
	 * Takes two activity references: the BaseActivity goes to ActivityAsyncTask, and the
	 * HomeActivity is kept for showCustomer.
	 */
	RestoreCustomerTask(HomeActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Customer result) {
		// A null result leaves the user a guest.
		if (result != null) {
			// Assigned first, so anything showCustomer reads from ApplicationData already sees the
			// restored user.
			ApplicationData.mCustomer = result;
			activity.showCustomer();
		}
	}
}
