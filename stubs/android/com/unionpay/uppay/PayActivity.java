// Stand-in for the UnionPay payment SDK's com.unionpay.uppay.PayActivity (no package of it is to be
// had). It pays nothing: it returns RESULT_OK with the extra "pay_result" that
// UPPayAssistEx.startPay chose ("cancel" unless a test set another) and finishes at once.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    /** Extra through which UPPayAssistEx hands over the answer. */
    public static final String EXTRA_ANSWER = "com.unionpay.uppay.answer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = getIntent().getStringExtra(EXTRA_ANSWER);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer != null ? answer : "cancel"));
        finish();
    }
}
