/*
 * Finishes registration for SetPasswordFragment. The new customer is stored as
 * ApplicationData.mCustomer, its id is saved through CustomerPrefs, and HomeActivity is started
 * from the fragment. Unlike the login tasks, it neither sets a result nor finishes the hosting
 * activity, and its context comes from getContext() rather than a stored activity.
 */
package com.telnofen.gongdoocar.session;

import android.content.Intent;
import android.widget.Toast;

import app.prefs.CustomerPrefs;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.Customer;
import com.telnofen.gongdoocar.home.HomeActivity;

class RegisterTask extends ActivityAsyncTask<Void, Void, Customer>{
	
	final SetPasswordFragment fragment;

	RegisterTask(SetPasswordFragment setPasswordFragment, BaseFragmentActivity baseFragmentActivity) {
		super(baseFragmentActivity);
		fragment = setPasswordFragment;
	}

	@Override
	public void onSuccess(Customer customer) {
		ApplicationData.mCustomer = customer;
		CustomerPrefs.init(getContext());
		CustomerPrefs.saveCustomerId(customer.getID());
		
		Intent intent = new Intent(getContext(), HomeActivity.class);
		fragment.startActivity(intent);
		Toast.makeText(getContext(), "登录成功！", Toast.LENGTH_SHORT).show();
	}

}
