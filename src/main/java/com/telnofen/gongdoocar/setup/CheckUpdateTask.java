/*
 * Receives the version-check result that SetUpActivity requests and either offers an update or
 * reports that there is none. When the returned VersionInfo reports an update, it shows a dialog
 * with the release text. The positive button passes this task and the version info to
 * ConfirmUpdateListener, which starts the download service.
 */
package com.telnofen.gongdoocar.setup;

import android.widget.Toast;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.VersionInfo;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;

class CheckUpdateTask extends ActivityAsyncTask<Void,Void,VersionInfo>{
    /**
     * Package-visible so ConfirmUpdateListener can use it as the context for starting the service.
     */
    final SetUpActivity activity;

    CheckUpdateTask(SetUpActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionInfo returnedData) {
        if (returnedData.isUpdate()) {
            AlertDialogBuilder alertDialog = new AlertDialogBuilder(activity).builder().setTitle(activity.getResources().getString(R.string.update))
                    .setCancelable(false).setMessage(returnedData.getContentStr());
            alertDialog.setNegativeButton(activity.getString(R.string.cancel), new CancelUpdateListener(this));
            alertDialog.setPositiveButton(activity.getString(R.string.ok), new ConfirmUpdateListener(this, returnedData));
            alertDialog.show();
        } else {
            Toast.makeText(activity, "暂时没有新版本呢", Toast.LENGTH_SHORT).show();
        }
    }
}
