// Stand-in for the UnionPay payment SDK's com.unionpay.UPPayAssistEx (no package of it is to be
// had). startPay opens the stand-in pay screen (com.unionpay.uppay.PayActivity) for request code
// 10; it answers "cancel" (unpaid) unless a test called setTestPayResult.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    private static String testPayResult;

    /** Test-only: the pay_result the next payments answer ("success", "fail", "cancel"); null = "cancel". */
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }

    /**
     * spId, sysProvider and mode are ignored here. In the real SDK, mode picks test or live
     * payment.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra(PayActivity.EXTRA_ANSWER, testPayResult != null ? testPayResult : "cancel");
        activity.startActivityForResult(intent, 10);
        return 0;
    }
}
