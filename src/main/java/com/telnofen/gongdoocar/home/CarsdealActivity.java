/*
 * Lists home products in a pull-to-refresh list that loads pages of ten. onCreate builds the empty
 * list and its adapter, requests the first page, then binds the refresh listener. loadData either
 * clears the list and reloads from the start, or appends after the items already held.
 */
package com.telnofen.gongdoocar.home;

import android.os.Bundle;
import android.widget.TextView;

import app.api.CarApi;

import adapters.CarListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.HomeProductInfo;
import com.telnofen.gongdoocar.widget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

public class CarsdealActivity extends BaseActivity implements CommonTitle.OnTitleClickListener {

    PullToRefreshListView listView;
    CarListAdapter adapter;
    TextView tipsView;
    List<HomeProductInfo> productList;

    private CommonTitle titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardeal);

        initViews();
        // productList must exist before loadData runs, because the request offset is read from its
        // size. The adapter is given this same list.
        productList = new ArrayList<HomeProductInfo>();
        adapter = new CarListAdapter(this, productList);
        listView.setAdapter(adapter);

        loadData(false);
        bindRefreshListener();
    }

    private void initViews() {
        titleBar = (CommonTitle) findViewById(R.id.common_title);
        titleBar.setOnTitleClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.list_sale);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        tipsView = (TextView) findViewById(R.id.list_tips);
    }

    private void bindRefreshListener() {
        listView.setOnRefreshListener(new CarsdealRefreshListener(this));
    }

    /**
     * Package visibility lets other classes in this package trigger a load. The offset is the
     * current list size: with 20 items held, a non-refresh call asks for 10 items from offset 20,
     * while a refresh first empties the list and asks from offset 0.
     */
    void loadData(boolean isRefresh) {
        if (isRefresh) {
            productList.clear();
        }

        CarsdealProductsTask task = new CarsdealProductsTask(this, this);
        CarApi.getInstance().fetchHomeProducts(productList.size(), 10, task);
    }

    @Override
    public void onTitleClick(int clickId) {
        switch (clickId) {
            case 0:
                finish();
                break;
        }
    }


}
