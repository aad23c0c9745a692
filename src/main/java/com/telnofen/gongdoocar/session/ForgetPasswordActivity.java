/*
 * Hosts the forgot-password flow in one container: a code-retrieval fragment comes first, then
 * ResetPasswordFragment, which receives the phone and code gathered earlier as arguments. The
 * title text comes from the "CHANGE" extra, which LoginActivity sets when it opens this screen.
 * Both fragments are created once in onCreate and reused, so each show method swaps the same
 * instance into R.id.forget_passwords.
 */
package com.telnofen.gongdoocar.session;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.widget.CommonTitle;

public class ForgetPasswordActivity extends BaseFragmentActivity implements CommonTitle.OnTitleClickListener{
	
	private CommonTitle titleBar;
	private RetrieveCodeFragment phoneFragment;
	private ResetPasswordFragment resetPasswordFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpassword);
		
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		String title = getIntent().getStringExtra("CHANGE");
		titleBar.setTitleText(title);
		
		phoneFragment = new RetrieveCodeFragment();
		resetPasswordFragment = new ResetPasswordFragment();
		
		showPhoneFragment();
	}

	@Override
	public void onTitleClick(int index) {
		switch (index) {
		// Index 0 closes the screen; every other index is ignored.
		case 0:
			finish();
			break;

		default:
			break;
		}
	}
	
	public void showPhoneFragment(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.forget_passwords, phoneFragment);
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
		}
	}
	
	/**
	 * The arguments are set before the replace because ResetPasswordFragment reads phone and code
	 * back in its onCreateView; calling this again overwrites the previous values on the same
	 * instance.
	 */
	public void showResetPasswordFragment(String phone, String code){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		bundle.putString("code", code);
		resetPasswordFragment.setArguments(bundle);
		
		transaction.replace(R.id.forget_passwords, resetPasswordFragment);
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
		}
		
	}

}
