/*
 * On a successful cancel request, resets the detail page's collect icon to the off image and
 * clears the isCollect flag on its loaded car detail.
 */
package com.telnofen.gongdoocar.car;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

/**
 * 取消收藏
 */
class CancelCollectTask extends ActivityAsyncTask<Void, Void, Void> {
    final CancelCollectClickListener parent;

    CancelCollectTask(CancelCollectClickListener listener, BaseFragmentActivity activity) {
        super(activity);
        this.parent = listener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // The activity is reached through the listener that started this task.
        parent.activity.collectImage.setImageResource(R.mipmap.collection_off);
        parent.activity.carDetail.setIsCollect(false);
    }
}
