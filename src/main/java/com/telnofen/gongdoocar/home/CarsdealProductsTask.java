/*
 * Handles a finished product fetch for CarsdealActivity: new products are appended to the
 * activity's list and the list is redrawn. It then ends the pull-to-refresh animation. showLoading
 * is empty, so no progress indicator appears.
 */
package com.telnofen.gongdoocar.home;

import android.view.View;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.HomeProductInfo;

import java.util.List;

class CarsdealProductsTask extends ActivityAsyncTask<Void, Void, List<HomeProductInfo>> {

	final CarsdealActivity activity;

	CarsdealProductsTask(CarsdealActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<HomeProductInfo> result) {
		activity.productList.addAll(result);
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// The check uses the whole accumulated list, not this page, so an empty page after earlier
		// results keeps the tips hidden.
		activity.tipsView.setVisibility(activity.productList.size() == 0 ? View.VISIBLE:View.INVISIBLE);
	}

	@Override
	public void showLoading() {
	}
}
