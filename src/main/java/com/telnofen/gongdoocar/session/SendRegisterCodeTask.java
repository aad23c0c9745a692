/*
 * Async task that, once it yields a RegisterVerifyCode, writes its code into the phone-number
 * fragment's sentCode field and then starts that fragment's countdown.
 */
package com.telnofen.gongdoocar.session;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.RegisterVerifyCode;

class SendRegisterCodeTask extends ActivityAsyncTask<Void, Void, RegisterVerifyCode>{
	
	/**
	 * The fragment whose state onSuccess updates.
	 */
	final PhoneNumberFragment fragment;

	SendRegisterCodeTask(PhoneNumberFragment phoneNumberFragment, BaseFragmentActivity baseFragmentActivity) {
		super(baseFragmentActivity);
		this.fragment = phoneNumberFragment;
	}

	@Override
	public void onSuccess(RegisterVerifyCode result) {
		// Overwrites any previously stored code with the newest one.
		fragment.sentCode = result.getCode();
		fragment.startCountDown();
	}

}
