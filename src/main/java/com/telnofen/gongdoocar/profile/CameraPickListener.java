/*
 * Handles an action-sheet choice by starting the system camera and asking it to save the photo to
 * photoFileName under AppConstants.IMAGES_DIR. The result comes back to ProfileCenterActivity.
 */
package com.telnofen.gongdoocar.profile;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import app.util.AppConstants;

import com.telnofen.gongdoocar.widget.ActionSheetDialog;

class CameraPickListener implements ActionSheetDialog.OnSheetItemClickListener {
	final ProfileCenterActivity activity;
	
	CameraPickListener(ProfileCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(int which) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// photoFileName must be set before this item is chosen, because File(parent, child) throws
		// NullPointerException when the child is null.
		File imageFile = new File(AppConstants.IMAGES_DIR, activity.photoFileName);
	
		if(imageFile != null) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(imageFile));
			// REQUEST_CAMERA identifies this capture when the result comes back.
			activity.startActivityForResult(intent, ProfileCenterActivity.REQUEST_CAMERA);
		}
	}
}
