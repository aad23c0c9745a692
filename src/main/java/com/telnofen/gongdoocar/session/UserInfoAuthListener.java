/*
 * Second stage of third-party sign-in: it turns the platform's profile data into a fresh UMengInfo
 * on the activity, then calls loginWithThirdParty to post it. Errors or cancellation only show a
 * toast, so no login request is made.
 */
package com.telnofen.gongdoocar.session;

import android.widget.Toast;

import com.telnofen.gongdoocar.entity.UMengInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoAuthListener implements UMAuthListener {
	
	final LoginActivity activity;

	UserInfoAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		activity.userInfo = new UMengInfo();
		// Each platform reports the same four values under different keys. WeChat uses nickname,
		// headimgurl, sex and openid, while QQ uses screen_name, profile_image_url, gender and
		// openid.
		if (SHARE_MEDIA.WEIXIN.equals(platform)) {
			activity.userInfo.setRealName(data.get("nickname").toString());
			activity.userInfo.setHeadPic(data.get("headimgurl").toString());
			activity.userInfo.setSex(data.get("sex").toString());
			activity.userInfo.setLoginAPI(data.get("openid").toString());
		} else if (SHARE_MEDIA.SINA.equals(platform)) {
			try {
				// Sina's profile arrives as a JSON string under "result" and is parsed here. On a
				// JSONException the trace is printed, fields not yet set stay unset, and the login
				// below still runs.
				JSONObject jsonObject = new JSONObject(data.get("result").toString());
				activity.userInfo.setRealName(jsonObject.getString("screen_name").toString());
				activity.userInfo.setHeadPic(jsonObject.get("profile_image_url").toString());
				activity.userInfo.setSex(jsonObject.get("gender").toString());
				activity.userInfo.setLoginAPI(jsonObject.get("id").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (SHARE_MEDIA.QQ.equals(platform)) {
			activity.userInfo.setRealName(data.get("screen_name").toString());
			activity.userInfo.setHeadPic(data.get("profile_image_url").toString());
			activity.userInfo.setSex(data.get("gender").toString());
			activity.userInfo.setLoginAPI(data.get("openid").toString());
		}

		// Runs for every platform. For one other than the three above, none of the setters has
		// been called on the UMengInfo that gets sent.
		activity.loginWithThirdParty();
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		Toast.makeText(activity.getApplicationContext(), "用户信息获取失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		Toast.makeText(activity.getApplicationContext(), "用户信息获取取消", Toast.LENGTH_SHORT).show();
	}
}
