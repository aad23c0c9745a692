/*
 * Handles a product fetch for HomeActivity. It appends the results to the activity's product list,
 * rebuilds the car rows inside a plain container, and then ends the scroll view's refresh. No
 * loading indicator is shown.
 */
package com.telnofen.gongdoocar.home;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.HomeProductInfo;

import java.util.List;

class HomeProductsTask extends ActivityAsyncTask<Void, Void, List<HomeProductInfo>> {
	
	final HomeActivity activity;

	HomeProductsTask(HomeActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<HomeProductInfo> result) {
		activity.productList.addAll(result);
		activity.adapter.notifyDataSetChanged();
		// The container does not observe the adapter, so every row is rebuilt from position 0.
		// Passing null as convertView means no old row is reused.
		activity.carsContainer.removeAllViews();
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			activity.carsContainer.addView(activity.adapter.getView(i, null,
					activity.carsContainer));
		}
		activity.scrollView.onRefreshComplete();
	}

	@Override
	public void showLoading() {
	}
}
