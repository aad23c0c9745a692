/*
 * Hands each broadcast it receives to its BaseFragment's onBroadcastReceived, with the type from
 * the "Broadcast_GongdooCar_Type" extra, or -1 if the extra is absent.
 */
package com.telnofen.gongdoocar.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fragment接收订阅消息BroadcastReceiver
 *
 */
class FragmentBroadcastReceiver extends BroadcastReceiver{
	final BaseFragment fragment;
	
	FragmentBroadcastReceiver(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		int type = intent.getIntExtra("Broadcast_GongdooCar_Type", -1);
		fragment.onBroadcastReceived(type, intent);
	}
}
