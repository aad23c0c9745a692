/*
 * Loads one car's details. On success it stores them on the detail activity and rebuilds its
 * pictures, bound fields, spec selector and fragments, in that order.
 */
package com.telnofen.gongdoocar.car;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CarDetail;

/**
 * 车辆详细信息读取
 */
class CarDetailLoadTask extends ActivityAsyncTask<Void, Void, CarDetail> {

    final CarDetailActivity activity;
    final boolean refresh;

    CarDetailLoadTask(CarDetailActivity activity, BaseFragmentActivity baseActivity, boolean refresh) {
        super(baseActivity);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CarDetail carDetail) {
        // Stored first because the share, collect and add-to-cart classes read activity.carDetail.
        activity.carDetail = carDetail;
        activity.loadProductPics();
        activity.bindCarDetail(carDetail);
        activity.showSpecSelector();
        activity.initFragments();
    }

    @Override
    public void onPreExecute() {
        // The base pre-execute step runs only for refreshes, not for the first load.
        if (refresh) super.onPreExecute();
    }
}
