package com.telnofen.gongdoocar.car;

import android.view.View;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CarProduct;

import java.util.List;

/**
 * Replaces the shared list's contents with the loaded products, so that when two loads are pending
 * the second answer does not add its cars after the first's.
 */
class CarProductLoadTask extends ActivityAsyncTask<Void, Void, List<CarProduct>> {

    final CarProductListActivity activity;

    CarProductLoadTask(CarProductListActivity activity, BaseFragmentActivity container) {
        super(container);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CarProduct> pList) {

        activity.products.clear();
        activity.products.addAll(pList);
        activity.productAdapter.notifyDataSetChanged();

        // 载入页面更新...
        if (activity.products.size() > 0) {
            activity.listView.setVisibility(View.VISIBLE);
            activity.tipsView.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.tipsView.setVisibility(View.VISIBLE);
        }
    }
}
