/*
 * Countdown that locks PhoneNumberFragment's send-code button and shows the seconds left, then
 * unlocks it with a resend label.
 */
package com.telnofen.gongdoocar.session;

import android.os.CountDownTimer;

class RegisterCodeCountDownTimer extends CountDownTimer{
	
	final PhoneNumberFragment fragment;

	/**
	 * @param millisInFuture
	 *      The number of millis in the future from the call to {@link #start()}
	 *      until the countdown is done and {@link #onFinish()} is called.
	 * @param countDownInterval
	 *      The interval along the way to receive
	 *      {@link #onTick(long)} callbacks.
	 */
	RegisterCodeCountDownTimer(PhoneNumberFragment phoneNumberFragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = phoneNumberFragment;
	}

	@Override
	public void onFinish() {
		fragment.sendCodeView.setText("重新获取验证码");
		fragment.sendCodeView.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division floors the value. A 60,000 ms timer whose first tick reports 59,997 ms
		// left shows 59, not 60.
		fragment.sendCodeView.setText(millisUntilFinished / 1000 + "秒后重新获取");
		// Disabled again on every tick, so the button stays locked for the whole count even if
		// something else enabled it in between.
		fragment.sendCodeView.setEnabled(false);
	}

}
