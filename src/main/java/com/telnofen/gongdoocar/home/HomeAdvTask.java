/*
 * Handles the home advertisement fetch by handing the whole returned list to HomeActivity.showAds.
 * The ActivityAsyncTask base handles the loading display, since showLoading is not overridden
 * here.
 */
package com.telnofen.gongdoocar.home;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.HomeAdvInfo;

import java.util.List;

class HomeAdvTask extends ActivityAsyncTask<Void, Void, List<HomeAdvInfo>> {

	final HomeActivity activity;

	HomeAdvTask(HomeActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<HomeAdvInfo> result) {
		activity.showAds(result);
	}
}
