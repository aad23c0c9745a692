/*
 * Click handler tied to MyCollectListActivity whose onClick does nothing; it only holds the
 * activity reference.
 */
package com.telnofen.gongdoocar.profile;

import android.view.View;

class IgnoreCollectClickListener implements View.OnClickListener{
	final MyCollectListActivity activity;
	
	IgnoreCollectClickListener(MyCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
	}
}
