/*
 * Runs when an order has been created and puts the returned order, serialized, into the pay
 * screen's intent.
 */
package com.telnofen.gongdoocar.order;

import android.content.Intent;

import app.broadcast.BroadcastSender;
import app.util.JsonParser;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.OrderInfo;

/**
 * After the order is created: opens its pay screen, then broadcasts so that the car detail, car
 * lists and this confirm screen close.
 */
class OrderCreateTask extends ActivityAsyncTask<Void, Void, OrderInfo> {
	final ConfirmOrderActivity activity;

	OrderCreateTask(ConfirmOrderActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(OrderInfo order) {
		// Same extra as the order list's pay button.
		Intent intent = new Intent(activity, OrderPayActivity.class);
		// OrderPayActivity parses this extra back with JsonParser.parseObject and finishes itself
		// on a JSONException, so the extra has to be valid OrderInfo JSON.
		intent.putExtra("orderInfo", JsonParser.toJson(order).toString());
		activity.startActivity(intent);
		// Sent after startActivity, so the pay screen has already been requested when the
		// receivers close the screens behind it, this one included.
		activity.sendBroadcast(BroadcastSender.DEFAULT_TYPE);
	}
}
