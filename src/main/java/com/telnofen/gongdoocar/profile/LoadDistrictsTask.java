/*
 * Replaces CityActivity's list with the returned districts and sets level to 2, the deepest of the
 * levels set by the province, city and district loaders.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

class LoadDistrictsTask extends ActivityAsyncTask<Void, Void, List<CityInfo>> {
	final CityActivity activity;
	
	LoadDistrictsTask(CityActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity; 
	}

	@Override
	public void onSuccess(List<CityInfo> result) {
		// Clearing first removes the city entries shown at level 1.
		activity.cities.clear();
		activity.cities.addAll(result);
		activity.adapter.notifyDataSetChanged();
		activity.level = 2;
	}
}
