/*
 * Reports each share outcome as a short toast naming the platform, with a success, failure or
 * cancel suffix.
 */
package com.telnofen.gongdoocar.car;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调监听器
 */
class CarShareListener implements UMShareListener {

    final CarDetailActivity activity;

    CarShareListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // share_media must be non-null, since toString() is called on it.
        Toast.makeText(activity, share_media.toString() + "分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The throwable is neither shown nor logged.
        Toast.makeText(activity, share_media.toString() + "分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, share_media.toString() + "分享取消了", Toast.LENGTH_SHORT).show();
    }
}
