/*
 * Shows the customer's orders in a pull-to-refresh list that can pull from both ends. The list
 * view's adapter is built over the same orders list that loadOrders reads for its offset. onResume
 * and any adapter action clear that list and call loadOrders(true), and OrderListLoadTask receives
 * each page. Refresh gestures go to OrderListRefreshListener, which is given this activity.
 */
package com.telnofen.gongdoocar.order;

import android.os.Bundle;
import android.widget.TextView;

import app.api.OrderApi;
import app.order.adapter.OrderListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.OrderInfo;
import com.telnofen.gongdoocar.widget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrderListActivity extends BaseActivity implements OrderListAdapter.ActionCallback, CommonTitle.OnTitleClickListener {
	/**车辆订单列表视图*/
	PullToRefreshListView orderListView;
	/**订单列表*/
	List<OrderInfo> orders;
	/**订单列表适配器*/
	OrderListAdapter orderAdapter;
	/**无订单提示*/
	TextView listTips;
	private CommonTitle titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		
		initViews();
		// reset
		orders = new ArrayList<OrderInfo>();
		// The adapter holds this same list instance, so orders is cleared in place and never
		// replaced.
		orderAdapter = new OrderListAdapter(this, orders);
		orderAdapter.setListener(this);
		orderListView.setAdapter(orderAdapter);
		bindListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// reset
		orders.clear();
		// Clearing first makes orders.size() zero, so each return to the screen fetches from
		// offset 0.
		loadOrders(true);
	}

	private void initViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		orderListView = (PullToRefreshListView) findViewById(R.id.list_order);
		orderListView.setMode(PullToRefreshBase.Mode.BOTH);
		listTips = (TextView) findViewById(R.id.list_tips);
	}
	
	/**
	 * 从当前已加载的条数开始，每次加载 10 条订单
	 */
	void loadOrders(boolean isRefresh) {
		OrderListLoadTask task = new OrderListLoadTask(this, this, isRefresh);
		// The offset is the current list size, so with 20 orders loaded the next call asks for 10
		// starting at 20.
		OrderApi.getInstance().fetchOrders(ApplicationData.mCustomer.getID(), orders.size(), 10, null, task);
	}
	
	/**
	 * 设置刷新监听
	 */
	private void bindListeners() {
		orderListView.setOnRefreshListener(new OrderListRefreshListener(this));
	}


	@Override
	public void onTitleClick(int tag) {
		switch (tag) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onAction(String actionType) {
		// reset
		orders.clear();
		loadOrders(true);
	}

}
