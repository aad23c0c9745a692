package com.telnofen.gongdoocar.car;

import android.view.View;

import app.api.CarApi;

import com.telnofen.gongdoocar.entity.ApplicationData;

/**
 * 收藏点击监听器
 */
class CollectClickListener implements View.OnClickListener {

    final CarDetailActivity activity;

    CollectClickListener(CarDetailActivity activity) {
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
