/*
 * Base for the app's plain activities. The receiver built in the constructor listens for the
 * "Broadcast_GongdooCar" action from onCreate until onDestroy, and passes each message's type to
 * onBroadcastReceived, which does nothing unless a subclass overrides it. onCreate also locks the
 * screen to portrait, and onResume and onPause report to MobclickAgent. One LoadingDialog is
 * created on demand and dismissed on destroy, and handleException shows errors through
 * ErrorDialogHelper.
 */
package com.telnofen.gongdoocar.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.telnofen.gongdoocar.connect.ErrorDialogHelper;
import com.telnofen.gongdoocar.connect.LoadingDialog;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.ApplicationData;

import com.umeng.analytics.MobclickAgent;

/**
 * 抽象Activity，作为所有Activity的公共父类。
 * 子类只需要override onCreate()方法创建Activity控件，以及覆写onBroadcastReceived()接收订阅消息。
 * BroadcastReceiver在此Activity父类的onCreate()方法中注册，在onDestroy()方法中注销。
 *
 */
public abstract class BaseActivity extends Activity{
	private static final String TAG = "BaseActivity";
	private BroadcastReceiver receiver;
	private LoadingDialog loadingDialog = null;

	public BaseActivity(){
		// Created once here so that the object registered in onCreate is the same one unregistered
		// in onDestroy.
		receiver = new ActivityBroadcastReceiver(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("Broadcast_GongdooCar");
		registerReceiver(receiver, filter);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);

		super.onDestroy();

		// The dialog exists only if getLoadingDialog has run, so it is dismissed only in that
		// case.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
    }

    /**
	 * Broadcast消息处理
	 */
	protected void onBroadcastReceived(int type, Intent intent) {}

	public String getStringById(int resId) {
		String str = getResources().getString(resId);
		if (str == null) {
			Log.d("error", "getString from    Resources error!!!");
			str = "";
		}
		return str;
	}

	/**
	 * Creates the dialog on first use and returns that same instance on every later call.
	 */
	public LoadingDialog getLoadingDialog() {
		if(loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, null);
		}

		return loadingDialog;
	}

	public void showLoadingDialog() {
		getLoadingDialog();
		loadingDialog.show();
	}

	public void hideLoadingDialog() {
		loadingDialog.cancel();
	}

	/**
	 * 失败信息处理方法: 子类可以覆写此方法以捕获网络错误刷新界面显示
	 */
	public boolean handleException(SaException e) {
		Log.w(TAG, e);
		ErrorDialogHelper.showError(this, e);

		// Always reports the error as handled.
		return true;
	}

	public boolean isLoggedIn(){
		// Logged in means a customer object with an ID above 0, so a customer with ID 0 or below
		// counts as a guest.
		return ApplicationData.mCustomer != null && ApplicationData.mCustomer.getID() > 0;
	}
}
