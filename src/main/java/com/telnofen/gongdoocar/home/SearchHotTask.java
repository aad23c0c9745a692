/*
 * Handles the hot-keyword fetch by appending the returned keywords to SearchActivity.hotSearches
 * and notifying the adapter that shows them. A repeated fetch would add to the earlier keywords,
 * not replace them.
 */
package com.telnofen.gongdoocar.home;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.SearchHotInfo;

import java.util.List;

class SearchHotTask extends ActivityAsyncTask<Void, Void, List<SearchHotInfo>> {

	final SearchActivity activity;

	SearchHotTask(SearchActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<SearchHotInfo> result) {
		activity.hotSearches.addAll(result);
		activity.hotSearchAdapter.notifyDataSetChanged();
	}
}
