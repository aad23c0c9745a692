/*
 * Forwards each broadcast it receives to its BaseActivity's onBroadcastReceived, with the type
 * read from the "Broadcast_GongdooCar_Type" int extra, or -1 when that extra is missing.
 */
package com.telnofen.gongdoocar.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Activity接收订阅消息BroadcastReceiver
 *
 */
class ActivityBroadcastReceiver extends BroadcastReceiver{
	final BaseActivity activity;

	ActivityBroadcastReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int type = intent.getIntExtra("Broadcast_GongdooCar_Type", -1);
		activity.onBroadcastReceived(type, intent);
	}
}
