/*
 * On a successful reset it starts HomeActivity from ResetPasswordFragment and shows a toast. The
 * Customer result goes unused: nothing is stored in ApplicationData or CustomerPrefs, and
 * ForgetPasswordActivity is not finished here.
 */
package com.telnofen.gongdoocar.session;

import android.content.Intent;
import android.widget.Toast;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.Customer;
import com.telnofen.gongdoocar.home.HomeActivity;

class ResetPasswordTask extends ActivityAsyncTask<Void, Void, Customer>{
	
	final ResetPasswordFragment fragment;

	ResetPasswordTask(ResetPasswordFragment resetPasswordFragment, BaseFragmentActivity baseFragmentActivity) {
		super(baseFragmentActivity);
		fragment = resetPasswordFragment;
	}

	@Override
	public void onSuccess(Customer customer) {
		Intent intent = new Intent(getContext(), HomeActivity.class);
		fragment.startActivity(intent);
		Toast.makeText(getContext(), "修改成功！", Toast.LENGTH_SHORT).show();
	}

}
