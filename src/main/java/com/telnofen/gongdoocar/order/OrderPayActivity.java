/*
 * Shows one order and starts its payment. onCreate rebuilds the order from the "orderInfo" extra
 * and fills four text views. A click asks OrderApi for a transaction number, PayTnLoadTask starts
 * UnionPay with it, and the answer comes back through onActivityResult, where only a success
 * closes the screen. Tapping title item 0 also closes it.
 */
package com.telnofen.gongdoocar.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.api.OrderApi;
import app.util.JsonParser;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.OrderInfo;
import com.telnofen.gongdoocar.widget.CommonTitle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付界面: shows the order from extra "orderInfo" (the order as JSON) and pays it through
 * UnionPay with the transaction number the server issues for its store order.
 */
public class OrderPayActivity extends BaseActivity implements View.OnClickListener, CommonTitle.OnTitleClickListener {

	/** The request code UnionPay's payment answers with. */
	private static final int REQUEST_CODE_PAY = 10;

	/**
	 * Set once in onCreate and read by onClick. It stays null only when parsing failed, and the
	 * screen is finishing in that case.
	 */
	private OrderInfo orderInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);

		((CommonTitle) findViewById(R.id.common_title)).setOnTitleClickListener(this);
		findViewById(R.id.pay_order_submit).setOnClickListener(this);

		try {
			orderInfo = JsonParser.parseObject(OrderInfo.class, new JSONObject(getIntent().getStringExtra("orderInfo")));
		} catch (JSONException e) {
			e.printStackTrace();
			// finish() followed by return stops onCreate before the views are filled from a null
			// order.
			finish();
			return;
		}
		((TextView) findViewById(R.id.pay_order_name)).setText(orderInfo.getProName());
		// The spec remark's tags are dropped as on the order list: "<p>白</p><p>2.0T</p>" shows "白 2.0T ".
		((TextView) findViewById(R.id.pay_order_spec)).setText(orderInfo.getSpeRemark().replaceAll("<p>", "")
				.replaceAll("</p>", " ").replaceAll("<span>", "").replaceAll("</span>", " "));
		((TextView) findViewById(R.id.pay_order_price)).setText(orderInfo.getDingPrice());
		((TextView) findViewById(R.id.pay_order_number)).setText(orderInfo.getOrderID());
	}

	/**
	 * Only pay_order_submit registers this listener, so every click means pay, and each click
	 * requests a new transaction number.
	 */
	@Override
	public void onClick(View v) {
		// PayTnLoadTask hands the transaction number to UnionPay.
		OrderApi.getInstance().fetchUnionPayTn(orderInfo.getStoreOrderID(), new PayTnLoadTask(this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes, and returns without data, are ignored. REQUEST_CODE_PAY
		// is the 10 that PayTnLoadTask's answer uses.
		if (requestCode != REQUEST_CODE_PAY || data == null) {
			return;
		}
		// Compared case-insensitively, so "SUCCESS" also counts as success. A value other than the
		// three known ones shows nothing.
		String payResult = data.getStringExtra("pay_result");
		if ("success".equalsIgnoreCase(payResult)) {
			Toast.makeText(this, getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
			// Only success closes the screen; after fail or cancel it stays open so the user can
			// press pay again.
			finish();
		} else if ("fail".equalsIgnoreCase(payResult)) {
			Toast.makeText(this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
		} else if ("cancel".equalsIgnoreCase(payResult)) {
			Toast.makeText(this, getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onTitleClick(int tag) {
		// Tag 0 is the only title action handled; other tags do nothing.
		if (tag == 0) {
			finish();
		}
	}
}
