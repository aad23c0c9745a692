/*
 * Callback for a head-picture update: on success it stores the returned picture path in the shared
 * customer and loads that image into ProfileCenterActivity's headView.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.PicHeadInfo;

import app.util.ImageLoaderHelper;

class HeadPicUpdateTask extends ActivityAsyncTask<Void, Void, PicHeadInfo> {
	final ProfileCenterActivity activity;
	
	HeadPicUpdateTask(ProfileCenterActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(PicHeadInfo result) {
		// Updating ApplicationData.mCustomer keeps the cached customer in step with the new
		// picture for any code that reads it; mCustomer must be non-null here.
		ApplicationData.mCustomer.setHeadPic(result.getHeadPic());
		
		ImageLoaderHelper.displayImage(activity, result.getHeadPic(), this.activity.headView);
	}
}
