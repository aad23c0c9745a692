/*
 * Hosts registration as two fragments swapped in one container. PhoneNumberFragment collects the
 * phone and code, then SetPasswordFragment sets the password and registers. Both instances are
 * created once in onCreate and reused on every swap.
 */
package com.telnofen.gongdoocar.session;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.widget.CommonTitle;

public class RegisteredActivity extends BaseFragmentActivity implements CommonTitle.OnTitleClickListener{
	
	private CommonTitle titleBar;
	private PhoneNumberFragment phoneFragment;
	private SetPasswordFragment passwordFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		
		phoneFragment = new PhoneNumberFragment();
		passwordFragment = new SetPasswordFragment();
		showPhoneFragment();
		
	}

	@Override
	public void onTitleClick(int index) {
		switch (index) {
		case 0:
			finish();
			break;

		default:
			break;
		}
	}
	
	public void showPhoneFragment(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragmnet, phoneFragment);
		if (transaction != null) {
			// commitAllowingStateLoss lets the swap go through even after the activity state has
			// been saved, at the cost of that change not being kept in the saved state.
			transaction.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Called by PhoneNumberFragment. The arguments must be set before the replace because
	 * SetPasswordFragment reads phone and code in onCreateView.
	 */
	public void showPasswordFragment(String phone, String code){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		bundle.putString("code", code);
		passwordFragment.setArguments(bundle);
		
		transaction.replace(R.id.fragmnet, passwordFragment);
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
		}
	}
	
}
