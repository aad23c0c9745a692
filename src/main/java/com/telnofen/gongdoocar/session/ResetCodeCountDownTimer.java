/*
 * The same countdown as RegisterCodeCountDownTimer, applied to RetrieveCodeFragment's send-code
 * button.
 */
package com.telnofen.gongdoocar.session;

import android.os.CountDownTimer;

/**
 * 60秒之后可以重新发送验证码
 */
class ResetCodeCountDownTimer extends CountDownTimer{
    private final RetrieveCodeFragment retrieveCodeFragment;

    /**
     * The duration and the tick step come from the caller, so the 60 seconds holds only when the
     * caller passes that value.
     */
    public ResetCodeCountDownTimer(RetrieveCodeFragment retrieveCodeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.retrieveCodeFragment=retrieveCodeFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        retrieveCodeFragment.sendCodeView.setText(millisUntilFinished / 1000 + "秒后重新获取");
        retrieveCodeFragment.sendCodeView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        // Runs after the last tick and unlocks the button, so a new code can be requested.
        retrieveCodeFragment.sendCodeView.setText("重新获取验证码");
        retrieveCodeFragment.sendCodeView.setEnabled(true);
    }
}
