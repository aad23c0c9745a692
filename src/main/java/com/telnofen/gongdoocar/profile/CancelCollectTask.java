/*
 * Success callback of a cancel-collect request; it reloads MyCollectListActivity's collect list
 * from scratch.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

class CancelCollectTask extends ActivityAsyncTask<Void, Void, Void> {
	/**
	 * The callback reaches the screen through owner.activity, and that same screen is also given
	 * to the base class as act.
	 */
	final CancelCollectClickListener owner;
	
	CancelCollectTask(CancelCollectClickListener owner, BaseActivity act) {
		super(act);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Void result) {
		// LoadCollectsTask appends, so without this clear the old items would show again next to
		// the reloaded ones.
		this.owner.activity.collects.clear();
		this.owner.activity.loadCollects(true);
	}
}
