/*
 * Sheet item handler that opens the system image picker over the external images collection and
 * returns the choice to ProfileCenterActivity.
 */
package com.telnofen.gongdoocar.profile;

import android.content.Intent;
import android.provider.MediaStore;

import com.telnofen.gongdoocar.widget.ActionSheetDialog;

class AlbumPickListener implements ActionSheetDialog.OnSheetItemClickListener {
	final ProfileCenterActivity activity;

	AlbumPickListener(ProfileCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int which) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// REQUEST_ALBUM identifies the album pick when the result comes back.
		activity.startActivityForResult(intent, ProfileCenterActivity.REQUEST_ALBUM);
	}
}
