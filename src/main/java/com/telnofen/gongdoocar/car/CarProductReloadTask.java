package com.telnofen.gongdoocar.car;

import android.view.View;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CarProduct;

import java.util.List;

/**
 * Also replaces the contents of products with pList, so a second pending load does not list its
 * cars twice.
 */
class CarProductReloadTask extends ActivityAsyncTask<Void, Void, List<CarProduct>> {

    final CarProductListActivity activity;

    CarProductReloadTask(CarProductListActivity activity, BaseFragmentActivity container) {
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
