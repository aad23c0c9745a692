/*
 * Start and success hooks for loading one page of orders. The isRefresh flag decides both whether
 * existing rows are dropped and whether the base class's start handling runs.
 */
package com.telnofen.gongdoocar.order;

import android.view.View;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.OrderInfo;

import java.util.List;

/**
 * Adds a loaded page to MyOrderListActivity's orders. A refresh (requested from offset 0) replaces
 * the list and shows the loading dialog; loading the next page appends without it.
 */
class OrderListLoadTask extends ActivityAsyncTask<Void, Void, List<OrderInfo>> {
	final MyOrderListActivity activity;
	/**
	 * Fixed for each task. OrderListRefreshListener passes it through loadOrders: true on
	 * pull-down, false on pull-up.
	 */
	final boolean isRefresh;

	OrderListLoadTask(MyOrderListActivity activity, BaseActivity baseActivity, boolean isRefresh) {
		super(baseActivity);
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess(List<OrderInfo> result) {
		// OrderListRefreshListener already clears on pull-down; clearing again here also covers
		// refreshes started from elsewhere.
		if (isRefresh)
			activity.orders.clear();
		activity.orders.addAll(result);
		activity.orderAdapter.notifyDataSetChanged();
		// Ends the pull indicator after a refresh and after a next-page load alike.
		activity.orderListView.onRefreshComplete();
		// The tip shows only when the list is still empty after merging, for example when a
		// refresh returns 0 rows. INVISIBLE keeps the tip's layout space.
		activity.listTips.setVisibility(activity.orders.size() == 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onStart() {
		// For next-page loads super.onStart() is skipped, so the base class's start handling,
		// including the loading dialog, does not run.
		if (isRefresh)
			super.onStart();
	}
}
