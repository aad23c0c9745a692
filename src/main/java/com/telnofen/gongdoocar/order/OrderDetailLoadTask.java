/*
 * Success callback of the order detail load.
 */
package com.telnofen.gongdoocar.order;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.OrderInfo;

/**
 * Keeps the loaded order in OrderDetailActivity.orderInfo (read by its buttons) and shows it.
 */
class OrderDetailLoadTask extends ActivityAsyncTask<Void, Void, OrderInfo> {
	final OrderDetailActivity activity;

	OrderDetailLoadTask(OrderDetailActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(OrderInfo order) {
		// Assigned before fillData, so the order the buttons read and the order on screen are the
		// same object.
		activity.orderInfo = order;
		activity.fillData(order);
	}
}
