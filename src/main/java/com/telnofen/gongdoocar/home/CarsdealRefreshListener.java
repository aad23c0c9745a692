/*
 * Holds only the activity and forwards each pull gesture straight to it, so what a refresh or a
 * next-page load does is decided entirely by the boolean passed to loadData.
 */
package com.telnofen.gongdoocar.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull callbacks for CarsdealActivity: pulling down calls loadData(true), pulling up calls
 * loadData(false).
 */
class CarsdealRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final CarsdealActivity activity;

	CarsdealRefreshListener(CarsdealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadData(false);
	}
}
