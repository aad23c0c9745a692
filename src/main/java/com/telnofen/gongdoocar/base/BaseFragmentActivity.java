/*
 * Base for activities that host support-library fragments, with the same duties as BaseActivity. A
 * FragmentActivityBroadcastReceiver listens for the "Broadcast_GongdooCar" action from onCreate
 * until onDestroy and hands each message to onBroadcastReceived, which subclasses override. It
 * also keeps the screen in portrait, reports resume and pause to MobclickAgent, and holds one
 * lazily created LoadingDialog. SaException failures are routed to ErrorDialogHelper, and login
 * state is read from ApplicationData.mCustomer.
 */
package com.telnofen.gongdoocar.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.telnofen.gongdoocar.connect.ErrorDialogHelper;
import com.telnofen.gongdoocar.connect.LoadingDialog;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.ApplicationData;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity{
	private static final String TAG = "BaseFragmentActivity";
	private BroadcastReceiver receiver;
	private LoadingDialog loadingDialog = null;
	public BaseFragmentActivity(){
		super();
		// One receiver per activity, so onCreate and onDestroy register and unregister the same
		// object.
		receiver = new FragmentActivityBroadcastReceiver(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("Broadcast_GongdooCar");
		registerReceiver(receiver, filter);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
    }

    @Override
	protected void onDestroy() {
		unregisterReceiver(receiver);

		super.onDestroy();

		// Only a dialog that getLoadingDialog actually created is dismissed.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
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
	 * Lazily creates the single dialog that showLoadingDialog and hideLoadingDialog share.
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

		return true;
	}

	public boolean isLoggedIn(){
		// A customer with ID 0 or below is treated as not logged in.
		return ApplicationData.mCustomer != null && ApplicationData.mCustomer.getID() > 0;
	}
}
