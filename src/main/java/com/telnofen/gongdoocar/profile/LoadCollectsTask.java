package com.telnofen.gongdoocar.profile;

import android.view.View;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CollectInfo;

import java.util.List;

class LoadCollectsTask extends ActivityAsyncTask<Void, Void, List<CollectInfo>> {
	final MyCollectListActivity activity;
	/**
	 * When false, onStart skips the base class's start behaviour.
	 */
	final boolean showProgress;
	
	LoadCollectsTask(MyCollectListActivity activity, BaseActivity act, boolean showProgress) {
		super(act);
		this.activity = activity;
		this.showProgress = showProgress;
	}

	@Override
	public void onSuccess(List<CollectInfo> result) {
		// fewer than 10 items: nothing more to load; a full page (also after a reload) allows more
		activity.canLoadMore = result.size() >= 10;
		activity.stopRefreshing();
			
		// Appends, so pages build up. A full reload must clear collects first, as
		// CancelCollectTask does.
		activity.collects.addAll(result);
		activity.adapter.notifyDataSetChanged();
		// The tip shows only when nothing at all has been loaded.
		activity.tipsView.setVisibility(activity.collects.size() == 0 ? View.VISIBLE : View.INVISIBLE);
		activity.listView.setVisibility(activity.collects.size() != 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onStart() {
		if (showProgress)
			super.onStart();
	}
}
