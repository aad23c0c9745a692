/*
 * Drives the password-recovery step where the user enters a phone number and a verification code.
 * The send button validates the phone, locks the phone field and asks ApiRequests for a reset
 * code, with SendResetCodeTask as the callback that holds this fragment. The next button
 * re-validates the phone, then compares the typed code with verifyCode and, on a match, hands both
 * values to the host ForgetPasswordActivity. startCountDown runs a 60-second timer, and onDestroy
 * cancels it.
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

/**
 * 找回密码填写手机验证码的fragment
 */
public class RetrieveCodeFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private EditText phoneInput,codeInput;
    private Button nextButton;
    /**
     * Both values are refreshed by checkPhone and checkCode on every click, so they always hold
     * the latest trimmed input.
     */
    private String phone,enteredCode;
    TextView sendCodeView;
    /**
     * Package-visible so code in the same package can set it; this class only reads it, in
     * checkCode.
     */
    String verifyCode;
    private ResetCodeCountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager attaches the returned root
        // itself.
        rootView = inflater.inflate(R.layout.fragment_retrievecode, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        phoneInput = (EditText) rootView.findViewById(R.id.input_new_phone);
        codeInput = (EditText) rootView.findViewById(R.id.confirm_new_codes);
        sendCodeView = (TextView) rootView.findViewById(R.id.send_new_codes);
        nextButton = (Button) rootView.findViewById(R.id.next_new_login);
        sendCodeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /*重新获取验证码*/
            case R.id.send_new_codes:
                if (checkPhone()){
                    // Locking the field keeps the number that the code was sent to from being
                    // edited before the code is checked.
                    phoneInput.setEnabled(false);
                    // The cast requires the host activity to be a ForgetPasswordActivity, or a
                    // ClassCastException is thrown.
                    SendResetCodeTask callback = new SendResetCodeTask(this,(ForgetPasswordActivity)getActivity());
                    ApiRequests.getInstance().requestResetVerifyCode(phone,callback);
                }
                break;

            /*修改密码*/
            case R.id.next_new_login:
                // The phone is checked first, so at most one toast appears and the code is never
                // compared for an invalid number.
                if (checkPhone()){
                    if(checkCode()){
                        ((ForgetPasswordActivity) getActivity()).showResetPasswordFragment(phone,enteredCode);
                    }
                }
                break;
        }

    }

    private boolean checkPhone() {
        // Stores the trimmed number as a side effect, and the send and next branches then read it.
        phone = phoneInput.getText().toString().trim();
        if (CommonUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), "亲，请输入手机号！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isMobileNumber(phone)) {
            Toast.makeText(getContext(), "亲，请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private boolean checkCode() {
        enteredCode = codeInput.getText().toString().trim();
        if (CommonUtils.isEmpty(enteredCode)) {
            Toast.makeText(getContext(), "亲，请输入验证码！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!enteredCode.equals(verifyCode)) {
            Toast.makeText(getContext(), "亲，验证码不正确！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    final void startCountDown(){
        // The timer runs for 60000 ms and ticks every 1000 ms, which gives 60 one-second ticks.
        countDownTimer = new ResetCodeCountDownTimer(this, 60 * 1000, 1000);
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
