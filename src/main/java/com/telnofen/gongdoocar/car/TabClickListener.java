/*
 * Selects the pager page whose index equals the clicked tab view's id, so each tab's id must be
 * set to its page position.
 */
package com.telnofen.gongdoocar.car;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final CarListActivity activity;

    TabClickListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(v.getId());
    }
}
