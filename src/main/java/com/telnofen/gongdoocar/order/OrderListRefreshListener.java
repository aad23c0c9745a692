/*
 * Two-way pull handler for MyOrderListActivity's list that passes the refresh flag to loadOrders.
 */
package com.telnofen.gongdoocar.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads MyOrderListActivity's orders from offset 0; pull up loads the next page.
 */
class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyOrderListActivity activity;

	OrderListRefreshListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing and notifying before the load empties the list at once, so old rows do not stay
		// on screen while the first page reloads.
		activity.orders.clear();
		activity.orderAdapter.notifyDataSetChanged();
		activity.loadOrders(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No clear here, because OrderListLoadTask appends the next page to the existing rows.
		activity.loadOrders(false);
	}
}
