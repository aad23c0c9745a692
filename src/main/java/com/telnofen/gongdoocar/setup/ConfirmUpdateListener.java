/*
 * Positive-button handler for the update dialog. It starts UpdateService with an app name and the
 * download URL taken from the VersionInfo that CheckUpdateTask received. The service is started
 * with the settings activity as its context.
 */
package com.telnofen.gongdoocar.setup;

import android.content.Intent;
import android.view.View;

import com.telnofen.gongdoocar.entity.VersionInfo;
import com.telnofen.gongdoocar.updateapp.UpdateService;

class ConfirmUpdateListener implements View.OnClickListener{
    private final CheckUpdateTask checkUpdateTask;
    private final VersionInfo versionInfo;

    ConfirmUpdateListener(CheckUpdateTask checkUpdateTask, VersionInfo versionInfo) {
        this.checkUpdateTask = checkUpdateTask;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(View v) {
        Intent downloadIntent = new Intent(checkUpdateTask.activity, UpdateService.class);
        // The extras are found by these plain string keys, so the receiving service must read the
        // same names.
        downloadIntent.putExtra("Key_App_Name", "GongdooCar");
        downloadIntent.putExtra("Key_Down_Url", versionInfo.getUrl());
        checkUpdateTask.activity.startService(downloadIntent);
    }

}
