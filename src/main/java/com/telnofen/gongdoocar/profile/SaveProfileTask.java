/*
 * Callback for the profile update: on success it shows a short toast and asks ProfileInfoActivity
 * to reload the customer by ID, and LoadCustomerTask then closes the screen.
 */
package com.telnofen.gongdoocar.profile;

import android.widget.Toast;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;

class SaveProfileTask extends ActivityAsyncTask<Void, Void, Void> {
	final ProfileInfoActivity activity;
	
	SaveProfileTask(ProfileInfoActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Void result) {
		Toast.makeText(this.activity, "保存成功", Toast.LENGTH_SHORT).show();
		
		// The ID comes from the cached customer, which still holds its pre-save values at this
		// point.
		this.activity.loadCustomer(ApplicationData.mCustomer.getID());
	}
}
