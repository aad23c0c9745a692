/*
 * Handles the OK button of the update dialog. It starts UpdateService with a fixed app name and
 * the download URL from the VersionInfo that VersionCheckTask received, using that task's
 * HomeActivity as the context.
 */
package com.telnofen.gongdoocar.home;

import android.content.Intent;
import android.view.View;

import com.telnofen.gongdoocar.entity.VersionInfo;
import com.telnofen.gongdoocar.updateapp.UpdateService;

class UpdateConfirmListener implements View.OnClickListener {

	final VersionCheckTask parent;
	final VersionInfo info;

	UpdateConfirmListener(VersionCheckTask parent, VersionInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent updateIntent = new Intent(parent.activity, UpdateService.class);
		updateIntent.putExtra("Key_App_Name", "GongdooCar");
		updateIntent.putExtra("Key_Down_Url", info.getUrl());
		parent.activity.startService(updateIntent);
	}
}
