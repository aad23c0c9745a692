/*
 * Cancel-button handler for the clear-cache dialog; its empty onClick leaves the cache and
 * preferences untouched.
 */
package com.telnofen.gongdoocar.setup;

import android.view.View;

class CancelClearCacheListener implements View.OnClickListener{
    private final SetUpActivity activity;

    public CancelClearCacheListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
