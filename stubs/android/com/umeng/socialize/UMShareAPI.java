// Stand-in for the UMeng social SDK's com.umeng.socialize.UMShareAPI (no package of it is to be
// had). No platform client exists on this device, so sign-in answers onError ("client not
// installed") for every platform, unless a test gave the platform profile data through
// setTestPlatformInfo: then doOauthVerify completes and getPlatformInfo delivers that data.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> testPlatformInfo =
            new EnumMap<>(SHARE_MEDIA.class);

    /** Test-only: makes the platform count as installed with this profile data (null removes it). */
    public static void setTestPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            testPlatformInfo.remove(platform);
        } else {
            testPlatformInfo.put(platform, new HashMap<>(info));
        }
    }

    /** Whether the platform's client is there (only when a test set its data). */
    static boolean isInstalled(SHARE_MEDIA platform) {
        return testPlatformInfo.containsKey(platform);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable(platform + " client not installed");
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * Answers the listener at once, inside the call. The real UMShareAPI answers later, once the
     * platform client's result comes back through onActivityResult.
     */
    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (isInstalled(platform)) {
            listener.onComplete(platform, action, new HashMap<>(testPlatformInfo.get(platform)));
        } else {
            listener.onError(platform, action, notInstalled(platform));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform client is ever started, so no result belongs to this API.
    }
}
