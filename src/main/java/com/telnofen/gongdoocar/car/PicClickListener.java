package com.telnofen.gongdoocar.car;

import android.content.Intent;
import android.view.View;

import app.util.JsonParser;

/**
 * 详情图点击监听器
 */
class PicClickListener implements View.OnClickListener {
    final CarDetailActivity activity;

    PicClickListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShowBigPictrueActivity.class);
        // currentPicPosition becomes the start page, and the picture list is sent as JSON text for
        // ShowBigPictrueActivity to parse.
        intent.putExtra("position", activity.currentPicPosition);
        intent.putExtra("productPicList", JsonParser.toJson(activity.carDetail.getProductPicList()).toString());
        activity.startActivity(intent);
    }
}
