/*
 * Search screen for car products. Before a search it shows hot keywords and the search history;
 * once results arrive it hides them and shows a paged result list. History is the set of keys in
 * the "config" SharedPreferences file, each stored with itself as value, and it is re-read into
 * historyKeys after each change. Each search asks SearchApi for 10 results, starting at the number
 * of results already held. SearchResultTask appends each page and switches the views. Pull to
 * refresh starts again from offset 0, and load-more fetches the next page until hasMore is false.
 */
package com.telnofen.gongdoocar.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapters.HistorySearchAdapter;
import adapters.PopularSearchAdapter;
import adapters.SearchResultAdapter;
import app.api.SearchApi;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.car.CarDetailActivity;
import com.telnofen.gongdoocar.entity.SearchHotInfo;
import com.telnofen.gongdoocar.entity.SearchInfo;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.HorizontialListView;
import com.telnofen.gongdoocar.widget.xview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, CommonTitle.OnTitleClickListener, XListView.XListViewListener {

	private CommonTitle titleBar;
	private Button searchButton;
	private EditText searchContent;
	XListView searchListView;
	TextView clearHistoryView;
	TextView popularSearchesView;
	HorizontialListView popularSearchesList;
	private HorizontialListView searchHistoryList;
	LinearLayout historyLayout;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	List<SearchInfo> searchResults;
	private List<String> historyKeys;
	List<SearchHotInfo> hotSearches;

	PopularSearchAdapter hotSearchAdapter;
	SearchResultAdapter searchResultAdapter;
	private HistorySearchAdapter historyAdapter;

	/**
	 * Keyword of the current search; onRefresh and onLoadMore reuse it to fetch further pages.
	 */
	private String keyword;
	
	/**
	 * SearchResultTask clears this when a page has fewer than 10 items. search sets it back to
	 * true whenever it starts from an empty result list.
	 */
	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();

		// Every key in this file counts as a history entry, and clearing history empties the whole
		// file.
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		editor = preferences.edit();

		historyKeys = loadHistory();
		historyAdapter = new HistorySearchAdapter(this, historyKeys);
		// Bound even when empty, so the first search made here shows in the history.
		searchHistoryList.setAdapter(historyAdapter);
		if (historyKeys == null || historyKeys.size() == 0) {
			// 隐藏清除历史
			clearHistoryView.setVisibility(View.GONE);
		} else {
			clearHistoryView.setVisibility(View.VISIBLE);
		}

		hotSearches = new ArrayList<SearchHotInfo>();
		hotSearchAdapter = new PopularSearchAdapter(this, hotSearches);
		popularSearchesList.setAdapter(hotSearchAdapter);
		loadHotSearches();

		searchResults = new ArrayList<SearchInfo>();
		searchResultAdapter = new SearchResultAdapter(this, searchResults);
		searchListView.setAdapter(searchResultAdapter);
		searchListView.setPullLoadEnable(true);
		searchListView.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.but_search:

			// The keyword is stored before it is validated, so even a rejected keyword becomes the
			// one used by refresh and load-more.
			keyword = searchContent.getText().toString().trim();
			if (CommonUtils.isEmpty(keyword)) {
				Toast.makeText(this, getString(R.string.please_enter_query),
						Toast.LENGTH_SHORT).show();
			} else {
				if (CommonUtils.containsSpecialCharacters(keyword)) {
					Toast.makeText(this, getString(R.string.special_characters),
							Toast.LENGTH_SHORT).show();
				} else {
					// Clearing first makes search request offset 0 and reset hasMore.
					searchResults.clear();
					search(keyword, true);
					editor.putString(keyword, keyword);
				}
			}

			// 存储搜索字段
			editor.commit();
			// History is re-read after every button press, whether or not a keyword was saved.
			refreshHistory();

			break;
		case R.id.clear_history:

			// 清除历史记录
			editor.clear();
			editor.commit();

			refreshHistory();
			break;
		// Tapping the search box restores the pre-search layout: hot keywords and history are
		// shown and the results are hidden.
		case R.id.search_content:
			popularSearchesView.setVisibility(View.VISIBLE);
			popularSearchesList.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.VISIBLE);
			clearHistoryView.setVisibility(View.VISIBLE);
			searchListView.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.horizontial_popular_searches:
			hotSearchAdapter = (PopularSearchAdapter) parent.getAdapter();
			SearchHotInfo hotInfo = (SearchHotInfo) hotSearchAdapter
					.getItem(position);
			searchContent.setText(hotInfo.getKey());
			keyword = hotInfo.getKey();
			searchResults.clear();
			search(hotInfo.getKey(), true);
			editor.putString(hotInfo.getKey(), hotInfo.getKey());
			editor.commit();
			refreshHistory();
			break;
		// A history entry is searched again without being saved, because it already is a key in
		// the preferences file.
		case R.id.horizontial_search_history:
			String key = (String) historyAdapter.getItem(position);
			searchContent.setText(key);
			keyword = key;
			searchResults.clear();
			search(key, true);
			break;
		case R.id.listview_search:
			// the list has a header view, so positions start at 1
			String productId = searchResults.get(position - 1).getID();
			Intent intent = new Intent(SearchActivity.this,
					CarDetailActivity.class);
			intent.putExtra("CARPRODUCTID", productId);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * Requests one page of 10 results for key, starting at the current size of searchResults, so
	 * callers clear that list first for a new search. showProgress decides whether the task shows
	 * its loading indicator.
	 */
	private void search(String key, boolean showProgress) {
		if (searchResults.isEmpty()) {
			// A search from the first page may have more pages, whatever an earlier one had.
			hasMore = true;
		}
		SearchResultTask task = new SearchResultTask(this, this, showProgress);
		SearchApi.getInstance().searchProducts(key, searchResults.size(), 10,
				task);
	}

	/**
	 * Fetches hot keywords once; SearchHotTask appends them to hotSearches, the list the adapter
	 * was built on.
	 */
	private void loadHotSearches() {
		SearchHotTask task = new SearchHotTask(this, this);
		SearchApi.getInstance().loadHotKeys(task);
	}

	/**
	 * Looks up the views and registers this activity for clicks, item clicks and title clicks. The
	 * clear-history link starts hidden until onCreate finds stored history.
	 */
	private void initViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		searchButton = (Button) findViewById(R.id.but_search);
		searchButton.setOnClickListener(this);
		searchContent = (EditText) findViewById(R.id.search_content);
		searchContent.setOnClickListener(this);
		clearHistoryView = (TextView) findViewById(R.id.clear_history);
		popularSearchesView = (TextView) findViewById(R.id.tv_popular_searches);
		clearHistoryView.setVisibility(View.GONE);
		clearHistoryView.setOnClickListener(this);
		historyLayout = (LinearLayout) findViewById(R.id.linear_history);

		searchListView = (XListView) findViewById(R.id.listview_search);
		searchListView.setOnItemClickListener(this);

		popularSearchesList = (HorizontialListView) findViewById(R.id.horizontial_popular_searches);
		popularSearchesList.setOnItemClickListener(this);

		searchHistoryList = (HorizontialListView) findViewById(R.id.horizontial_search_history);
		searchHistoryList.setOnItemClickListener(this);
	}

	@Override
	public void onTitleClick(int buttonId) {
		switch (buttonId) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 加载搜索历史
	 */
	private List<String> loadHistory() {
		// Keys come out in the iteration order of the map returned by getAll, not in the order the
		// searches were made.
		List<String> keys = new ArrayList<String>();
		for (Entry<String, ?> entry : preferences.getAll().entrySet()) {
			keys.add(entry.getKey());
		}
		return keys;
	}

	/**
	 * 刷新搜索历史
	 */
	private void refreshHistory() {
		// The list is refilled in place rather than replaced, so historyKeys stays the list that
		// was given to historyAdapter in onCreate.
		historyKeys.clear();
		historyKeys.addAll(loadHistory());
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends both the pull-down and load-more animations. SearchResultTask calls this after every
	 * page, and onLoadMore calls it when nothing is left to load.
	 */
	final void stopLoading() {
		searchListView.stopRefresh();
		searchListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// Clearing makes the refresh fetch from offset 0.
		searchResults.clear();
		search(keyword, false);
	}

	@Override
	public void onLoadMore() {
		// Once a short page has been seen no request is made, but the footer animation still has
		// to be stopped.
		if (!hasMore) {
			stopLoading();
			return;
		}
		search(keyword, false);
	}
}
