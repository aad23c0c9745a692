/*
 * Relays each broadcast it receives to its BaseFragmentActivity's onBroadcastReceived, with the
 * "Broadcast_GongdooCar_Type" int extra, or -1 when that extra is missing.
 */
package com.telnofen.gongdoocar.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * FragmentActivity接收订阅消息BroadcastReceiver
 *
 */
class FragmentActivityBroadcastReceiver extends BroadcastReceiver{
	final BaseFragmentActivity activity;
	
	FragmentActivityBroadcastReceiver(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int type = intent.getIntExtra("Broadcast_GongdooCar_Type", -1);
		activity.onBroadcastReceived(type, intent);
	}
}
