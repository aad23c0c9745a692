package com.telnofen.gongdoocar.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.telnofen.gongdoocar.entity.ApplicationData;

import com.umeng.analytics.MobclickAgent;

/**
 * Fragment的父类，处理订阅消息以及判断是否登录
 *
 */
public abstract class BaseFragment extends Fragment{
	/**
	 * A single receiver per fragment, so the registration in onAttach and the unregistration in
	 * onDestroy act on the same object.
	 */
	private BroadcastReceiver receiver;
	
	public BaseFragment(){
		receiver = new FragmentBroadcastReceiver(this);
	}
	
	// 注册订阅消息广播
	@Override
	public void onAttach(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("Broadcast_GongdooCar");
		// Registered for "Broadcast_GongdooCar" here and unregistered only in onDestroy().
		context.registerReceiver(receiver, filter);
		
		super.onAttach(context);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	// 注销订阅消息广播
	@Override
	public void onDestroy(){
		getContext().unregisterReceiver(receiver);
		super.onDestroy();
	}

	// 页面统计
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getActivity().getLocalClassName());
	}

	// 页面统计
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getActivity().getLocalClassName());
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
