/*
 * Click listener whose onClick does nothing, so clicks on any view it is set on have no effect.
 */
package com.telnofen.gongdoocar.car;

import android.view.View;

/**
 * 按钮空响应监听器
 */
class EmptyClickListener implements View.OnClickListener {
    final CarDetailActivity activity;

    EmptyClickListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
