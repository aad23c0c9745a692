/*
 * Screen for creating or editing one address, with all edits landing in the single AddressInfo
 * held in address. If an address id extra is present it switches to edit mode, parses the entity
 * extra as JSON into that object and fills the fields from it; without the id it starts from an
 * empty AddressInfo. Tapping the region field opens CityActivity for a result, and the returned
 * province, city and area codes and names are copied into the same object. Saving checks the three
 * text fields, copies them in and passes the object to ApiRequests with a FinishOnSuccessTask. In
 * edit mode a delete button opens a confirmation dialog whose OK goes to
 * DeleteAddressClickListener.
 */
package com.telnofen.gongdoocar.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.widget.ActionSheetDialog;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.CommonTitle.OnTitleClickListener;

import app.util.JsonParser;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements
		OnClickListener, OnTitleClickListener {

	/**
	 * Ties the CityActivity launch in onClick to its result branch in onActivityResult.
	 */
	private static final int REQUEST_CITY = 1002;
	private CommonTitle titleBar;
	private EditText nameView, mobileView, addressView;
	private TextView cityView;
	private Button saveButton, deleteButton;
	/**
	 * Whatever fields the entity JSON set stay on this object and go out with the save; only
	 * region, name, street, mobile and user id are overwritten here.
	 */
	private AddressInfo address;
	/**
	 * phoneNumber is package-visible and read by fillFromContact; nothing in this class assigns
	 * it.
	 */
	String addressId, phoneNumber;
	public static final String ADDRESS_ID_EXTRA = "AddressId";
	public static final String ADDRESS_ENTITY_EXTRA = "AddressEntity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addaddress);
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);

		addressView = (EditText) findViewById(R.id.profile_address_view);
		cityView = (TextView) findViewById(R.id.profile_address_city_view);
		cityView.setOnClickListener(this);
		nameView = (EditText) findViewById(R.id.profile_address_name);
		mobileView = (EditText) findViewById(R.id.profile_address_mobile);
		deleteButton = (Button) findViewById(R.id.delete_button);
		saveButton = (Button) findViewById(R.id.save_button);
		saveButton.setOnClickListener(this);
		// Only the presence of the id extra selects edit mode, and the JSON entity extra is read
		// only in that case.
		addressId = getIntent().getStringExtra(ADDRESS_ID_EXTRA);
		if (addressId != null) {
			titleBar.setTitleText("编辑地址");
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(this);
			// On JSONException the trace is printed and the form stays blank.
			try {
				address = JsonParser.parseObject(AddressInfo.class, new JSONObject(
						getIntent().getStringExtra(ADDRESS_ENTITY_EXTRA)));
				addressView.setText(address.getAddress());
				nameView.setText(address.getName());
				mobileView.setText(address.getMobile());
				// Province, city and area names are joined with no separator, the same format used
				// after a city pick.
				cityView.setText(address.getProvinceName()
						+ address.getCityName() + address.getAreaName());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			deleteButton.setVisibility(View.GONE);
			// A new address has no region codes until the user picks one through CityActivity.
			address = new AddressInfo();
		}
	}

	@Override
	public void onTitleClick(int index) {
		switch (index) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// CityActivity sets RESULT_OK only after a district is chosen, so a pick abandoned partway
		// leaves the current region as it was.
		switch (requestCode) {
		case REQUEST_CITY:
			if (resultCode == RESULT_OK) {
				try {
					// The cityModel extra is the AddressInfo that CityActivity built and
					// serialized with JsonParser.toJson.
					AddressInfo cityModel = JsonParser.parseObject(
							AddressInfo.class,
							new JSONObject(data.getStringExtra("cityModel")));
					cityView.setText(cityModel.getProvinceName()
							+ cityModel.getCityName()
							+ cityModel.getAreaName());
					// Codes and names are copied one by one rather than replacing address, so
					// name, mobile and street already typed are kept.
					address.setProvince(cityModel.getProvince());
					address.setProvinceName(cityModel.getProvinceName());
					address.setCity(cityModel.getCity());
					address.setCityName(cityModel.getCityName());
					address.setArea(cityModel.getArea());
					address.setAreaName(cityModel.getAreaName());
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
		default:
			break;
		}
	}

	/**
	 * The contact lookup uses the number before spaces are stripped; only the text put in the
	 * mobile field is cleaned, for example "12 34" becomes "1234".
	 */
	final void fillFromContact() {
		String name = getContactName(this, phoneNumber);
		if (this.phoneNumber != null) {
			phoneNumber = phoneNumber.trim(); // 去掉字符串左右的空格
			phoneNumber = phoneNumber.replaceAll(" ", ""); // 去掉字符串中间的空格
		}
		nameView.setText(name);
		mobileView.setText(this.phoneNumber);
	}

	/**
	 * Matches Phone rows whose NUMBER equals the given text exactly and returns the first row's
	 * DISPLAY_NAME, or "" when no row matches, so differently formatted numbers find nothing.
	 */
	public String getContactName(Context context, String phoneNumber) {
		ContentResolver cr = context.getContentResolver();
		Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null,
				ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
				new String[] { phoneNumber }, null);
		String name = "";
		if (pCur.moveToFirst()) {
			name = pCur
					.getString(pCur
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
		}
		// The cursor is closed before returning, whether or not a row matched.
		pCur.close();
		return name;
	}

	@SuppressWarnings("unused")
	private List<String> getPhoneNumbers(Cursor cursor) {
		int hasPhoneNumber = cursor
				.getInt(cursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
		List<String> mobileNumbers = new ArrayList<String>();
		if (hasPhoneNumber > 0) {
			String contactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
			Cursor phones = getContentResolver()
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ "=" + contactId, null, null);

			if (phones.moveToFirst()) {
				while (!phones.isAfterLast()) {
					int indexPhoneNum = phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					phones.getInt(phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
					mobileNumbers.add(phones.getString(indexPhoneNum));
					phones.moveToNext();
				}
				if (!phones.isClosed()) {
					phones.close();
				}
			}
		}
		return mobileNumbers;
	}

	/**
	 * Adds one blue sheet item per string, each with its own SelectedItemListener that is given
	 * the whole list.
	 */
	private void showPhoneDialog(List<String> contacts) {
		ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
				.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		for (final String contact : contacts) {
			actionSheetDialog.addSheetItem(contact, ActionSheetDialog.SheetItemColor.Blue,
					new SelectedItemListener(this, contacts));
		}
		actionSheetDialog.show();
	}

	/**
	 * 保存地址
	 */
	private void saveAddress() {
		// Checks run in the order name, mobile, street, and the first empty one shows its toast
		// and stops the save. The region is not checked.
		if (CommonUtils.isEmpty(nameView.getText().toString())) {
			Toast.makeText(this, getString(R.string.profile_name_create_pro),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (CommonUtils.isEmpty(mobileView.getText().toString())) {
			Toast.makeText(this, getString(R.string.profile_mobile_create_pro),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (CommonUtils.isEmpty(addressView.getText().toString())) {
			Toast.makeText(this, getString(R.string.profile_address_create_pro),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The user id is the logged-in customer's ID turned into a string, so
		// ApplicationData.mCustomer must be set.
		address.setUserID(ApplicationData.mCustomer.getID()+"");
		address.setName(nameView.getText().toString());
		address.setAddress(addressView.getText().toString());
		address.setMobile(mobileView.getText().toString());
		FinishOnSuccessTask saveAddressTask = new FinishOnSuccessTask(this, this);
		ApiRequests.getInstance().saveAddress(address, saveAddressTask);
	}
	
	/**
	 * 删除地址
	 */
	public void showDeleteDialog() {
		AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
				.setTitle(getResources().getString(R.string.tip)).setMessage(getResources().getString(R.string.profile_address_del));
		builder.setNegativeButton(getResources().getString(R.string.cancel),
				new IgnoreAddAddressClickListener(this));
		builder.setPositiveButton(getResources().getString(R.string.ok),
				new DeleteAddressClickListener(this));
		builder.show();
	}

	@Override
	public void onClick(View v) {
		// The default label sits between cases; Java matches by value, so the save and delete
		// cases are still reached. The delete button gets this listener only in edit mode.
		switch (v.getId()) {
		case R.id.profile_address_city_view:
			startActivityForResult(new Intent(this, CityActivity.class),
					REQUEST_CITY);
			break;
		default:
			break;
		case R.id.save_button:
			saveAddress();
			break;
		case R.id.delete_button:
			showDeleteDialog();
			break;
		}
	}
}
