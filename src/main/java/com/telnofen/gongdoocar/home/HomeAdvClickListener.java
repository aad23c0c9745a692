/*
 * Handles a click on one home-screen advertisement. The ad's type string picks the action: open a
 * car detail screen with the ad's value as the product id, or open AdViewActivity with its URL.
 */
package com.telnofen.gongdoocar.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.telnofen.gongdoocar.car.CarDetailActivity;
import com.telnofen.gongdoocar.entity.HomeAdvInfo;

class HomeAdvClickListener implements View.OnClickListener {

	final HomeActivity activity;
	final HomeAdvInfo info;

	HomeAdvClickListener(HomeActivity activity, HomeAdvInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Types are compared as strings. Type 2 only logs, and any other type, or a null type,
		// does nothing.
		if ("1".equals(info.getType())) {
			Intent intent = new Intent(activity, CarDetailActivity.class);
			intent.putExtra("CARPRODUCTID", info.getValue());
			activity.startActivity(intent);
		} else if ("2".equals(info.getType())) {
			Log.i("HomeActivity", "getType 2 跳模块");
		} else if ("3".equals(info.getType())) {
			Intent intent = new Intent(activity, AdViewActivity.class);
			intent.putExtra("url", info.getUrl());
			activity.startActivity(intent);
		}
	}
}
