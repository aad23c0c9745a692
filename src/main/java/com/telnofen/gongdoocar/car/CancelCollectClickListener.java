/*
 * On click, builds a CancelCollectTask bound to this listener and the detail screen. It then asks
 * CarApi to cancel the collection of the shown car for the current customer, and the task carries
 * the outcome back.
 */
package com.telnofen.gongdoocar.car;

import android.view.View;

import app.api.CarApi;

import com.telnofen.gongdoocar.entity.ApplicationData;

/**
 * 取消收藏点击监听器
 */
class CancelCollectClickListener implements View.OnClickListener {

    final CarDetailActivity activity;

    CancelCollectClickListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This listener always cancels the collection; it needs carDetail loaded and
        // ApplicationData.mCustomer set.
        CancelCollectTask task = new CancelCollectTask(this, activity);
        CarApi.getInstance().cancelCollect(activity.carDetail.getID(), ApplicationData.mCustomer.getID(), task);
    }
}
