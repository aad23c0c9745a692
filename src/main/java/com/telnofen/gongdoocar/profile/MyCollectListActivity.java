/*
 * Shows the customer's collected items in a pull-to-refresh XListView, fetched from CarApi in
 * pages of 10. The size of collects is the offset for the next page, so clearing it before a load
 * restarts from the first item. onResume and onRefresh clear and reload, while onLoadMore appends
 * if canLoadMore is true. A tap opens CarDetailActivity for the row's product id. A long press
 * stores that id in productId and opens a confirmation dialog whose buttons go to the collect
 * listeners.
 */
package com.telnofen.gongdoocar.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.TextView;

import app.adapter.CollectAdapter;
import app.api.CarApi;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.car.CarDetailActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.CollectInfo;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.CommonTitle.OnTitleClickListener;
import com.telnofen.gongdoocar.widget.xview.XListView;
import com.telnofen.gongdoocar.widget.xview.XListView.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectListActivity extends BaseActivity implements OnItemClickListener,
		OnItemLongClickListener, OnTitleClickListener, XListViewListener {

	private CommonTitle titleBar;
	XListView listView;
	TextView tipsView;
	List<CollectInfo> collects;
	CollectAdapter adapter;
	/**
	 * Overwritten on every tap or long press, so it holds the product id of the most recently
	 * selected row.
	 */
	String productId;
	/**
	 * Starts true and is only read here, in onLoadMore; when false, a load-more request just stops
	 * the footer spinner.
	 */
	boolean canLoadMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect);

		collects = new ArrayList<CollectInfo>();
		bindViews();
		adapter = new CollectAdapter(this, collects);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		tipsView.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this screen drops the loaded pages and fetches from offset 0 again.
		collects.clear();
		loadCollects(false);
	}

	private void bindViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		listView = (XListView) findViewById(R.id.list_collect);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		tipsView = (TextView) findViewById(R.id.list_tips);
	}

	void loadCollects(boolean showProgress) {
		LoadCollectsTask task = new LoadCollectsTask(this, this,
				showProgress);
		// Offset is the count already loaded and page size is 10. For example, with 20 items
		// loaded the request starts at 20 and asks for 10 more.
		CarApi.getInstance().fetchCollects(
				ApplicationData.mCustomer.getID(), collects.size(), 10, task);
	}

	@Override
	public void onTitleClick(int index) {
		switch (index) {
		case 0:
			finish();
			break;

		default:
			break;
		}
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		collects.clear();
		loadCollects(false);
	}

	@Override
	public void onLoadMore() {
		if (canLoadMore) {
			loadCollects(false);
		} else {
			stopRefreshing();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is shifted down by one to reach the collects index, so the first data row
		// at position 1 maps to index 0.
		productId = collects.get(position - 1).getProductID();
		Intent intent = new Intent(this, CarDetailActivity.class);
		intent.putExtra("CARPRODUCTID", productId);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		productId = collects.get(position - 1).getProductID();
		showCancelCollectDialog();
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}

	private void showCancelCollectDialog() {
		// Not cancelable, so only the cancel or OK button closes the dialog.
		AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
				.setTitle(getResources().getString(R.string.tip)).setCancelable(false)
				.setMessage(getString(R.string.collect_dismss));
		builder.setNegativeButton(getString(R.string.cancel),
				new IgnoreCollectClickListener(this));
		builder.setPositiveButton(getString(R.string.ok),
				new CancelCollectClickListener(this));
		builder.show();
	}

}
