/*
 * Loads the top level of CityActivity's region list by appending the returned provinces and
 * setting level to 0.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

class LoadProvincesTask extends ActivityAsyncTask<Void, Void, List<CityInfo>> {
	final CityActivity activity;
	
	LoadProvincesTask(CityActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity; 
	}

	@Override
	public void onSuccess(List<CityInfo> result) {
		// Unlike the city and district loaders it does not clear cities first, so the list must be
		// empty when it runs.
		activity.cities.addAll(result);
		activity.adapter.notifyDataSetChanged();
		activity.level = 0;
	}
}
