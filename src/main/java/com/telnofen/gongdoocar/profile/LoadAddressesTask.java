/*
 * Fills AddressActivity's address list from a finished request, then shows either the list or an
 * empty-state tip.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.AddressInfo;

import java.util.List;

class LoadAddressesTask extends ActivityAsyncTask<Void, Void, List<AddressInfo>> {
	final AddressActivity activity;
	
	LoadAddressesTask(AddressActivity activity, BaseActivity act) {
		super(act);
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<AddressInfo> result) {
		// Clearing before adding replaces the list rather than appending, so a reload does not
		// duplicate entries.
		activity.addresses.clear();
		activity.addresses.addAll(result);
		activity.adapter.notifyDataSetChanged();
		
		// Exactly one view is visible: an empty result shows the tip, otherwise the list;
		// INVISIBLE keeps the hidden view's space in the layout.
		activity.findViewById(R.id.my_adress_tips).setVisibility(activity.addresses.size() == 0 ? View.VISIBLE: View.INVISIBLE);
		activity.addressListView.setVisibility(activity.addresses.size() != 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
