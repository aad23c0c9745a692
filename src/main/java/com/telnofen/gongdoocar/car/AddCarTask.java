/*
 * Opens the order confirmation screen once the add request succeeds. It copies product fields from
 * the detail activity's loaded carDetail into the intent, along with the user's chosen price and
 * spec values.
 */
package com.telnofen.gongdoocar.car;

import android.content.Intent;

import app.util.JsonParser;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.AddCar;
import com.telnofen.gongdoocar.order.ConfirmOrderActivity;

/**
 * 加入购物车成功后跳转到确认订单页面
 */
class AddCarTask extends ActivityAsyncTask<Void, Void, AddCar> {
    final CarDetailActivity activity;

    AddCarTask(CarDetailActivity activity, BaseFragmentActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AddCar addCar) {
        // The AddCar result is not read. Every extra comes from CarDetailActivity state, so
        // carDetail, selectedPrice and selectedValues must be set before this task completes.
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("ID", activity.carDetail.getID());
        intent.putExtra("NAME", activity.carDetail.getName());
        intent.putExtra("PRICE", activity.carDetail.getPrice());
        intent.putExtra("DINGPRICE", activity.selectedPrice);
        intent.putExtra("HEADIMAGE", activity.carDetail.getHeadImg());
        // The selected spec values travel as one JSON string extra.
        intent.putExtra("VALUE", JsonParser.toJson(activity.selectedValues).toString());
        activity.startActivity(intent);
    }
}
