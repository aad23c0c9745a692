/*
 * Success callback of the transaction-number request; it starts UnionPay's payment from
 * OrderPayActivity.
 */
package com.telnofen.gongdoocar.order;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.UnionPayTNInfo;
import com.unionpay.UPPayAssistEx;

/**
 * Hands the transaction number issued for the order to UnionPay, whose answer comes back to
 * OrderPayActivity.onActivityResult with request code 10.
 */
class PayTnLoadTask extends ActivityAsyncTask<Void, Void, UnionPayTNInfo> {
	final OrderPayActivity activity;

	/**
	 * Two activity references: the BaseActivity goes to ActivityAsyncTask, and the
	 * OrderPayActivity is the screen the payment starts from and returns to.
	 */
	PayTnLoadTask(OrderPayActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(UnionPayTNInfo info) {
		// Mode "00" is UnionPay's production environment.
		UPPayAssistEx.startPay(activity, null, null, info.getResult(), "00");
	}
}
