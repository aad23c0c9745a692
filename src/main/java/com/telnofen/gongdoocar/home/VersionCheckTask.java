/*
 * Handles the version check result. When the returned VersionInfo reports an update, it shows a
 * non-cancelable dialog with the update's message. Cancel does nothing and OK starts the download
 * through UpdateConfirmListener. When there is no update, nothing happens.
 */
package com.telnofen.gongdoocar.home;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.VersionInfo;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;

class VersionCheckTask extends ActivityAsyncTask<Void, Void, VersionInfo> {

	final HomeActivity activity;

	VersionCheckTask(HomeActivity home, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = home;
	}

	@Override
	public void onSuccess(VersionInfo result) {
		if (result.isUpdate()) {
			AlertDialogBuilder builder = new AlertDialogBuilder(activity)
					.builder()
					.setTitle(activity.getResources().getString(R.string.update))
					.setCancelable(false)
					.setMessage(result.getContentStr());
			builder.setNegativeButton(activity.getString(R.string.cancel),
					new HomeNoOpClickListener(activity));
			// Passes this task so the listener can reach the activity it needs as the context for
			// starting the service.
			builder.setPositiveButton(activity.getString(R.string.ok),
					new UpdateConfirmListener(this, result));
			builder.show();
		}
	}

}
