/*
 * Click handler that sends a cancel-collect request with a CancelCollectTask, which reloads the
 * list when the request succeeds.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

import app.api.CarApi;

import com.telnofen.gongdoocar.entity.ApplicationData;

class CancelCollectClickListener implements View.OnClickListener {
	final MyCollectListActivity activity;
	
	CancelCollectClickListener(MyCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The task gets this listener as its owner, so its callback can reach the activity's
		// collects and loadCollects.
		CancelCollectTask task = new CancelCollectTask(this, activity);
		// Cancels the collect for activity.productId. ApplicationData.mCustomer must be non-null
		// here.
		CarApi.getInstance().cancelCollect(activity.productId, ApplicationData.mCustomer.getID(), task);
	}
}
