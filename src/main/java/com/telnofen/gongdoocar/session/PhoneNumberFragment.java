/*
 * Runs the first registration step inside RegisteredActivity: it checks the phone number and asks
 * the server to send a verification code. The Next button passes only when the typed code equals
 * sentCode, then hands phone and code to RegisteredActivity.showPasswordFragment. Both branches
 * cast getActivity() to RegisteredActivity, so this fragment must be hosted there.
 */
package com.telnofen.gongdoocar.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;

public class PhoneNumberFragment extends BaseFragment implements View.OnClickListener{
	
	private View view;
	private EditText phoneEdit;
	private EditText codeEdit;
	/**
	 * sendCodeView and sentCode are package-visible so other classes in the package can reach
	 * them; sentCode is never assigned in this class.
	 */
	TextView sendCodeView;
	private Button nextButton;
	
	private String phone;
	String sentCode;
	private String enteredCode;
	private RegisterCodeCountDownTimer countDownTimer;
		

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_phonenumber, container, false);
		bindViews();
		return view;
	}
	
	private void bindViews(){
		phoneEdit = (EditText) view.findViewById(R.id.input_phone);
		codeEdit = (EditText) view.findViewById(R.id.confirm_codes);
		sendCodeView = (TextView) view.findViewById(R.id.send_codes);
		nextButton = (Button) view.findViewById(R.id.next_login);
		
		sendCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_codes:
			if (validatePhone()) {
				// The phone field is locked once a code is requested, so the number that received
				// the code is the one validated again on Next.
				phoneEdit.setEnabled(false);
				SendRegisterCodeTask callback = new SendRegisterCodeTask(this, (RegisteredActivity)getActivity());
				ApiRequests.getInstance().requestVerifyCode(phone, callback);
			}
			break;
		case R.id.next_login:
			if (validatePhone() && validateCode()) {
				((RegisteredActivity)getActivity()).showPasswordFragment(phone, enteredCode);
			}
			break;
		}
	}
	
	private boolean validatePhone(){
		// Also stores the trimmed number in phone as a side effect, which both onClick branches
		// then use.
		phone = phoneEdit.getText().toString().trim();
		
		if (CommonUtils.isEmpty(phone)) {
			Toast.makeText(getContext(), "亲，请输入手机号！", Toast.LENGTH_SHORT).show();
		} else if (!CommonUtils.isMobileNumber(phone)) {
			Toast.makeText(getContext(), "亲，请输入正确的手机号！", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}
	
	
	private boolean validateCode(){
		enteredCode = codeEdit.getText().toString().trim();
		
		if (CommonUtils.isEmpty(enteredCode)) {
			Toast.makeText(getContext(), "亲，请输入验证码！", Toast.LENGTH_SHORT).show();
		} else if (!enteredCode.equals(sentCode)) {
			Toast.makeText(getContext(), "亲，验证码不正确！", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}
	
	final void startCountDown() {
		// A 60000 ms total with a 1000 ms interval gives about 60 ticks, one per second.
		countDownTimer = new RegisterCodeCountDownTimer(this, 60000, 1000);
		countDownTimer.start();
	}

	@Override
	public void onDestroy() {
		// Left running, the timer would go on updating this fragment's views after they are gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
	
}
