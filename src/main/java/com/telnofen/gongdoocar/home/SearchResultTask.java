/*
 * Handles one page of search results. It flags the end of paging, stops the list animations,
 * appends the page to the activity's results, and replaces the hot-keyword and history views with
 * the result list. The loading indicator appears only if the search was started with showProgress.
 */
package com.telnofen.gongdoocar.home;

import android.view.View;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.SearchInfo;

import java.util.List;

class SearchResultTask extends ActivityAsyncTask<Void, Void, List<SearchInfo>> {

	final SearchActivity activity;
	final boolean showProgress;

	SearchResultTask(SearchActivity activity, BaseActivity baseActivity, boolean showProgress) {
		super(baseActivity);
		this.activity = activity;
		this.showProgress = showProgress;
	}

	@Override
	public void onSuccess(List<SearchInfo> result) {
		// 10 matches the page size SearchActivity.search asks for. A page of 7 means nothing
		// follows, while a full page of 10 leaves load-more on even if the next page comes back
		// empty.
		if (result.size() < 10) {
			activity.hasMore = false;
		}

		activity.stopLoading();

		activity.searchResults.addAll(result);
		activity.searchResultAdapter.notifyDataSetChanged();

		activity.popularSearchesView.setVisibility(View.GONE);
		activity.popularSearchesList.setVisibility(View.GONE);
		activity.clearHistoryView.setVisibility(View.GONE);
		activity.historyLayout.setVisibility(View.GONE);
		activity.searchListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading() {
		if (showProgress) {
			super.showLoading();
		}
	}
}
