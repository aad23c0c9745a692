/*
 * Handles the second registration step inside RegisteredActivity. It takes phone and code from its
 * arguments, validates the password pair, and calls ApiRequests.register, with RegisterTask
 * handling success. getActivity() is cast to RegisteredActivity, so the fragment must be hosted
 * there.
 */
package com.telnofen.gongdoocar.session;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.api.ApiRequests;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;

public class SetPasswordFragment extends BaseFragment implements View.OnClickListener{
	
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private Button submitButton;
	private View view;
	
	private String phone, code;
	private String confirmPassword;
	

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_password, container, false);
		bindViews();
		
		// The arguments come from RegisteredActivity.showPasswordFragment; without them
		// getArguments() is null and this line throws.
		phone = getArguments().getString("phone");
		code = getArguments().getString("code");
		
		return view;
	}
	
	private void bindViews(){
		passwordEdit = (EditText) view.findViewById(R.id.input_password);
		confirmPasswordEdit = (EditText) view.findViewById(R.id.password_again);
		submitButton = (Button) view.findViewById(R.id.sign_up_now);
		
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_up_now:
			if (validateInput()) {
				RegisterTask callback = new RegisterTask(this, (RegisteredActivity)getActivity());
				// Sends confirmPassword, which validateInput has already matched against the first
				// field.
				ApiRequests.getInstance().register(phone, confirmPassword, code, callback);
			}
			break;
		}
	}
	
	private boolean validateInput(){
		// Only confirmPassword is kept in a field because it is the value sent; the first entry is
		// needed just for the match check.
		String password = passwordEdit.getText().toString().trim();
		confirmPassword = confirmPasswordEdit.getText().toString().trim();
		
		if (CommonUtils.isEmpty(password)) {
			Toast.makeText(getContext(), "亲，请输入密码！", Toast.LENGTH_SHORT).show();
		} else if (CommonUtils.isEmpty(confirmPassword)){
			Toast.makeText(getContext(), "亲，请确认输入密码！", Toast.LENGTH_SHORT).show();
		} else if (confirmPassword.length() < 6) {
			Toast.makeText(getContext(), "亲，输入的密码至少为6位哦！", Toast.LENGTH_SHORT).show();
		}else if (!password.equals(confirmPassword)) {
			Toast.makeText(getContext(), "亲，两次输入密码不一致，请确认密码！", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}

}
