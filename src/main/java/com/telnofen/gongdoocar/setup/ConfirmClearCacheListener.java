/*
 * Positive-button handler for the clear-cache dialog. It wipes the app cache, shows a zero size in
 * SetUpActivity, and clears the stored version and customer id preferences before it confirms with
 * a toast.
 */
package com.telnofen.gongdoocar.setup;

import android.view.View;
import android.widget.Toast;

import app.prefs.CustomerPrefs;
import app.prefs.VersionPrefs;
import app.util.CacheUtils;

import com.telnofen.gongdoocar.R;

class ConfirmClearCacheListener implements View.OnClickListener{
    private final SetUpActivity activity;

    ConfirmClearCacheListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CacheUtils.clearCache(activity);
        // Sets a fixed zero label instead of measuring the cache again.
        activity.cacheSizeText.setText("0.00KB");
        // Each preferences helper is given a context before its clear call.
        VersionPrefs.init(activity);
        VersionPrefs.clearVersion();
        CustomerPrefs.init(activity);
        CustomerPrefs.clearCustomerId();
        Toast.makeText(activity, activity.getString(R.string.clear_success), Toast.LENGTH_SHORT).show();
    }
}
