/*
 * Lets the user drill from a province to a city to a district in one list, then returns the choice
 * as an AddressInfo JSON. The same cities list and adapter are reused for every level. Each tap
 * appends the row's name to the breadcrumb text, stores its code and name into address and, for
 * the first two levels, loads the next level by that code. level starts at 0, and this class only
 * ever sets it to 3, after a district. A result is returned only at 3, through the confirm title
 * button or the back key.
 */
package com.telnofen.gongdoocar.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.CityAdapter;
import app.api.ApiRequests;
import app.util.JsonParser;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.entity.CityInfo;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.CommonTitle.OnTitleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市的界面
 */
public class CityActivity extends BaseActivity implements
		android.view.View.OnClickListener, OnItemClickListener,
		OnTitleClickListener {

	private CommonTitle titleBar;
	private TextView detailNameView;
	/**
	 * Holds the rows of whichever level is showing, and onItemClick indexes it by position.
	 */
	List<CityInfo> cities;
	private ListView listView;
	CityAdapter adapter;
	// 省 0 市 1 区 2
	int level;
	/**
	 * A fresh AddressInfo, so only the six region fields are ever set on it before it is returned.
	 */
	private AddressInfo address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		detailNameView = (TextView) findViewById(R.id.detail_name_textView);

		cities = new ArrayList<CityInfo>();
		listView = (ListView) findViewById(R.id.send_type_listview);
		adapter = new CityAdapter(this, cities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		address = new AddressInfo();
		loadProvinces();
	}

	@Override
	public void onTitleClick(int index) {
		// Index 0 finishes with no result set, which the caller receives as RESULT_CANCELED; any
		// other title button tries to confirm.
		if (index == 0) {
			finish();
		} else {
			finishWithResult(RESULT_OK);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	private void loadProvinces() {
		LoadProvincesTask task = new LoadProvincesTask(this, this);
		ApiRequests.getInstance().getProvinceList(task);
	}

	private void loadCities(String provinceId) {
		LoadCitiesTask task = new LoadCitiesTask(this, this);
		ApiRequests.getInstance().getCityList(provinceId, task);
	}

	private void loadDistricts(String cityId) {
		LoadDistrictsTask task = new LoadDistrictsTask(this, this);
		ApiRequests.getInstance().getDistrictList(cityId, task);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Example: tapping a province at level 0 appends its name to the breadcrumb, loads that
		// province's cities by its code and records the code and name as the province.
		if (0 == this.level) {
			detailNameView.setText(detailNameView.getText()
					+ cities.get(position).getName());
			// The tapped row's code is both the key for the next request and the value stored on
			// address.
			loadCities(this.cities.get(position).getCode());
			address.setProvince(cities.get(position).getCode());
			address.setProvinceName(cities.get(position).getName());
		}
		if (1 == this.level) {
			detailNameView.setText(detailNameView.getText()
					+ cities.get(position).getName());
			loadDistricts(this.cities.get(position).getCode());
			address.setCity(cities.get(position).getCode());
			address.setCityName(cities.get(position).getName());

		}
		if (2 == this.level) {
			detailNameView.setText(detailNameView.getText()
					+ cities.get(position).getName());
			address.setArea(cities.get(position).getCode());
			address.setAreaName(cities.get(position).getName());
			// At level 3 none of the three branches match, so later taps change nothing until the
			// screen closes.
			level = 3;
		}
	}

	/**
	 * A first back press, not a key repeat, goes through finishWithResult. Before a district is
	 * chosen it only shows a toast and stays. After that it returns the pick as RESULT_OK, as the
	 * confirm button does.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finishWithResult(RESULT_OK);
		} else {
			// Key repeats and keys other than back keep the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void finishWithResult(int resultCode) {

		// Anything short of a district shows a toast and leaves the screen open, even for the
		// confirm button.
		if (3 != level) {
			Toast.makeText(this, getStringById(R.string.profile_address_city_tip), Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent();
			// The extra key must match the "cityModel" key that AddAddressActivity reads.
			intent.putExtra("cityModel", JsonParser.toJson(address).toString());
			setResult(resultCode, intent);
			this.finish();
		}

	}
}
