/*
 * Lists the user's addresses and, depending on a launch extra, either returns a tapped address to
 * the caller or offers to make it the default. Each onResume loads the list through a
 * LoadAddressesTask when the user is logged in. Otherwise it opens LoginActivity and closes itself
 * if that login is cancelled. The empty addresses list is handed to AddressAdapter at creation,
 * and item positions index into it directly.
 */
package com.telnofen.gongdoocar.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import app.api.ApiRequests;
import app.adapter.AddressAdapter;
import app.util.JsonParser;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.session.LoginActivity;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.CommonTitle.OnTitleClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements
		OnItemClickListener, OnTitleClickListener {

	private CommonTitle titleBar;
	public static final int REQUEST_LOGIN = 77;
	ListView addressListView;
	AddressAdapter adapter;
	List<AddressInfo> addresses;
	/**
	 * Read once from IS_CHOOSE_ADDRESS_EXTRA in onCreate, defaulting to false.
	 */
	private boolean chooseMode;// 是否是选择地址模式
	
	
	public final static String CHOOSE_ADDRESS_EXTRA="choose_address";
	public final static String IS_CHOOSE_ADDRESS_EXTRA="is_choose_address";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adress);
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		addresses = new ArrayList<AddressInfo>();
		addressListView = (ListView) findViewById(R.id.list_adress);
		adapter = new AddressAdapter(this,addresses);
		addressListView.setAdapter(adapter);
		addressListView.setOnItemClickListener(this);
		chooseMode =getIntent().getBooleanExtra(IS_CHOOSE_ADDRESS_EXTRA, false) ;
	}

	@Override
	public void onTitleClick(int index) {
		switch (index) {
		case 0:
			finish();
			break;
		case 1:
			// Started without a result, so new addresses appear through the reload in onResume on
			// return.
			startActivity(new Intent(this, AddAddressActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a cancelled login closes this screen; after a successful login, onResume runs again
		// and loads the list.
		if (resultCode==RESULT_CANCELED&&requestCode==REQUEST_LOGIN) {
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including returns from AddAddressActivity and LoginActivity, so
		// the list reflects edits made there.
		if (super.isLoggedIn()) {
			loadAddresses();
			// 加载地址详情
		} else {
			startActivityForResult(new Intent(this, LoginActivity.class),
					REQUEST_LOGIN);
		}
	}

	final void loadAddresses() {
		LoadAddressesTask task = new LoadAddressesTask(this, this);
		ApiRequests.getInstance().getAddressList(task);
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		//如果是选择地址，不需要弹框，直接点击item，就返回所选地址
		if(chooseMode){
			Intent intent=new Intent();
			// The tapped AddressInfo goes back as a JSON string under CHOOSE_ADDRESS_EXTRA. A
			// plain ListView position maps straight onto addresses.
			intent.putExtra(CHOOSE_ADDRESS_EXTRA, JsonParser.toJson(addresses.get(position)).toString());
			this.setResult(RESULT_OK,intent);
			this.finish();
		}else {//否则是普通的设置默认地址模式
			AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
					.setTitle(getResources().getString(R.string.tip)).setMessage(getResources().getString(R.string.profile_address_def));
			builder.setNegativeButton(getResources().getString(R.string.cancel),
					new IgnoreAddressClickListener(this));
			builder.setPositiveButton(getResources().getString(R.string.ok),
					new SetDefaultAddressClickListener(this,position));
			builder.show();
			
		}
	}

	void setDefaultAddress(String addressId) {
		// Unlike loadAddresses, this sends the id with a ReloadAddressTask.
		ReloadAddressTask task = new ReloadAddressTask(this, this);
		ApiRequests.getInstance().setDefaultAddress(addressId, task);
	}

}
