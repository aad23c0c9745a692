/*
 * Shows the service-center layout; its title and back behaviour come from AboutPageActivity.
 */
package com.telnofen.gongdoocar.about;

import com.telnofen.gongdoocar.R;

/**
 * 服务中心页面，显示与详情页服务保障相同的内容
 */
public class ServerCenterActivity extends AboutPageActivity {

	public ServerCenterActivity() {
		super(R.layout.activity_about_server_center);
	}
}
