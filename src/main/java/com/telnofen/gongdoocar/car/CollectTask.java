/*
 * On a successful collect request, switches the detail page's collect icon to the on image, shows
 * the success toast and marks the loaded car detail as collected.
 */
package com.telnofen.gongdoocar.car;

import android.widget.Toast;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

/**
 * 收藏
 */
class CollectTask extends ActivityAsyncTask<Void, Void, Void> {

    final CarDetailActivity activity;

    CollectTask(CarDetailActivity activity, BaseFragmentActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        activity.collectImage.setImageResource(R.mipmap.collection_on);
        Toast.makeText(activity, activity.getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
        // The flag changes together with the icon, mirroring CancelCollectTask.
        activity.carDetail.setIsCollect(true);
    }
}
