/*
 * Cancel-button handler for the update dialog built by CheckUpdateTask; its empty onClick starts
 * no download or service.
 */
package com.telnofen.gongdoocar.setup;

import android.view.View;

class CancelUpdateListener implements View.OnClickListener{
    private final CheckUpdateTask checkUpdateTask;

    CancelUpdateListener(CheckUpdateTask checkUpdateTask) {
        this.checkUpdateTask = checkUpdateTask;
    }

    @Override
    public void onClick(View v) {

    }
}
