package com.telnofen.gongdoocar.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.telnofen.gongdoocar.entity.ApplicationData;

import dd.g_2;

/**
 * Fragment的父类，处理订阅消息以及判断是否登录
 *
 */
public abstract class BaseFragment extends Fragment{
	/**
	 * A single receiver per fragment, so the registration in a(context) and the unregistration in
	 * M() act on the same object.
	 */
	private BroadcastReceiver receiver;
	
	public BaseFragment(){
		receiver = new FragmentBroadcastReceiver(this);
	}
	
	// 注册订阅消息广播
	@Override
	public void a(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("Broadcast_GongdooCar");
		// Registered for "Broadcast_GongdooCar" here and unregistered only in M().
		context.registerReceiver(receiver, filter);
		
		super.a(context);
	}

	@Override
	public void j() {
		super.j();
	}

	// 注销订阅消息广播
	@Override
	public void M(){
		q().unregisterReceiver(receiver);
		super.M();
	}

	// 页面统计
	@Override
	public void K() {
		super.K();
		g_2.a(r().getLocalClassName());
	}

	// 页面统计
	@Override
	public void L() {
		super.L();
		g_2.b(r().getLocalClassName());
	}

	/**
	 * Broadcast消息处理
	 */
	protected void onBroadcastReceived(int type, Intent intent) {}
	
	public boolean isLoggedIn(){
		// Logged in only when a customer is set and its ID is positive.
		return ApplicationData.mCustomer != null && ApplicationData.mCustomer.getID() > 0;
	}
}
