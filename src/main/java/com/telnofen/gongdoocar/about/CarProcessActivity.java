/*
 * Shows the car-buying process layout, with title and back handled by AboutPageActivity.
 */
package com.telnofen.gongdoocar.about;

import com.telnofen.gongdoocar.R;

/**
 * 购车流程页面，显示与详情页购车流程相同的内容
 */
public class CarProcessActivity extends AboutPageActivity {

	public CarProcessActivity() {
		super(R.layout.activity_about_car_process);
	}
}
