/*
 * Handles the first stage of third-party sign-in. On successful authorisation it shows a toast and
 * requests the platform's user profile, passing the activity's userInfoListener so the flow
 * continues in UserInfoAuthListener. Failure or cancellation only shows a toast, and the flow
 * stops there.
 */
package com.telnofen.gongdoocar.session;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
	
	final LoginActivity activity;

	LoginAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
		activity.shareApi.getPlatformInfo(activity, platform, activity.userInfoListener);
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		Toast.makeText(activity.getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
	}
}
