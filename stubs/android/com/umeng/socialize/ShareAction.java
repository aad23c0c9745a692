// Stand-in for the UMeng social SDK's com.umeng.socialize.ShareAction (no package of it is to be
// had). open() shows the display list as a plain list dialog and hands the pick to the board
// listener; share() answers onError ("client not installed") unless a test set the platform's data
// through UMShareAPI.setTestPlatformInfo, then onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    final Activity activity;
    SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    ShareBoardlistener boardListener;
    SHARE_MEDIA platform;
    UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(), displayList[which]);
                        }
                    }
                })
                .show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Like withTitle, withTargetUrl and withMedia, this drops its argument. The real ShareAction
     * puts it into the shared content.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // With no callback this stub shares nothing, whereas the real ShareAction still shares.
        if (callback == null) {
            return;
        }
        if (UMShareAPI.isInstalled(platform)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, UMShareAPI.notInstalled(platform));
        }
    }
}
