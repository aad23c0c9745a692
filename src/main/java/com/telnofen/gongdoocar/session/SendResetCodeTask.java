/*
 * Background task that, on success, stores the received verification code on the given
 * retrieve-code fragment and starts that fragment's countdown.
 */
package com.telnofen.gongdoocar.session;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.RegisterVerifyCode;

class SendResetCodeTask extends ActivityAsyncTask<Void,Void,RegisterVerifyCode>{
    private final RetrieveCodeFragment retrieveCodeFragment;

    public SendResetCodeTask(RetrieveCodeFragment retrieveCodeFragment, BaseFragmentActivity activity) {
        super(activity);
        this.retrieveCodeFragment=retrieveCodeFragment;
    }

    @Override
    public void onSuccess(RegisterVerifyCode returnedData) {
        // Writes straight into the fragment's verifyCode field, so any earlier code is replaced by
        // the newest one.
        retrieveCodeFragment.verifyCode=returnedData.getCode();
        retrieveCodeFragment.startCountDown();
    }
}
