/*
 * Final stage of third-party sign-in, started by LoginActivity.loginWithThirdParty. The server's
 * customer becomes ApplicationData.mCustomer and its id is saved through CustomerPrefs. The
 * activity then reports RESULT_OK and finishes, the same ending as a password login.
 */
package com.telnofen.gongdoocar.session;

import android.widget.Toast;

import app.prefs.CustomerPrefs;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.Customer;

class ThirdPartyLoginTask extends ActivityAsyncTask<Void, Void, Customer>{
	
	final LoginActivity activity;

	ThirdPartyLoginTask(LoginActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Customer customer) {
		ApplicationData.mCustomer = customer;
		CustomerPrefs.init(activity);
		CustomerPrefs.saveCustomerId(customer.getID());
		
		Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT).show();
		activity.setResult(LoginActivity.RESULT_OK);
		activity.finish();
	}

}
