/*
 * Replaces CityActivity's list with the returned cities and sets level to 1, between the province
 * loader (0) and the district loader (2).
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

class LoadCitiesTask extends ActivityAsyncTask<Void, Void, List<CityInfo>> {
	final CityActivity activity;
	
	LoadCitiesTask(CityActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity; 
	}

	@Override
	public void onSuccess(List<CityInfo> result) {
		// Clearing first removes the province entries shown at level 0.
		activity.cities.clear();
		activity.cities.addAll(result);
		activity.adapter.notifyDataSetChanged();
		activity.level = 1;
	}
}
