/*
 * Success callback for an order action taken on the detail screen. It starts a fresh detail load
 * instead of using the order it receives.
 */
package com.telnofen.gongdoocar.order;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.OrderInfo;

/**
 * After an order action from the detail screen succeeds, reloads the detail.
 */
class OrderDetailRefreshTask extends ActivityAsyncTask<Void, Void, OrderInfo> {
	final OrderDetailActivity activity;

	OrderDetailRefreshTask(OrderDetailActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(OrderInfo order) {
		// The returned order is not used; loadDetail fetches the detail again.
		activity.loadDetail();
	}
}
