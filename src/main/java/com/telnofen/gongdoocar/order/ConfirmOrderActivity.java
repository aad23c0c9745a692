/*
 * Checkout screen for one product. onCreate reads the product id, name, prices, image URL and a
 * JSON array of spec values from the launching intent, shows them, and requests the customer's
 * addresses through AddressLoadTask. Tapping the address row opens AddressActivity in choose mode,
 * and its result fills the receiver fields and selectedAddress. Tapping the pay-type row opens a
 * sheet whose two item listeners are given this activity, while payType starts at 1. Submitting
 * needs an address with a non-empty ID, then checks the personal or company inputs and hands the
 * order to OrderCreateTask, and any broadcast delivered to onBroadcastReceived closes the screen.
 */
package com.telnofen.gongdoocar.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;
import app.api.OrderApi;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.ProductSpeValue;
import com.telnofen.gongdoocar.profile.AddressActivity;
import com.telnofen.gongdoocar.widget.ActionSheetDialog;
import com.telnofen.gongdoocar.widget.CircleImageView;
import com.telnofen.gongdoocar.widget.CommonTitle;

import app.broadcast.BroadcastSender;
import app.util.ImageLoaderHelper;
import app.util.JsonParser;
import app.util.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算界面
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener,CommonTitle.OnTitleClickListener {

	private String price;
	private String dingPrice;
	private String headImage;
	private String proId;
	/**
	 * Submit is refused while this is null or its ID is null or empty, and onActivityResult
	 * assigns it only after the chosen address parses.
	 */
	AddressInfo selectedAddress;
	private CommonTitle titleBar;
	/**
	 * Ties the AddressActivity result back to the address branch of onActivityResult.
	 */
	private static final int REQUEST_CODE_ADDRESS = 0x004D;
	private RelativeLayout addressLayout;
	TextView receiverName;
	private CircleImageView carHeadView;
	private TextView confirmName;
	private TextView selectColor;
	private TextView confirmPrice;
	TextView mandatoryTip;
	private EditText inputName;
	private EditText inputIdNumber;
	private EditText inputCompanyName;
	private EditText inputCertificateNumber;
	LinearLayout personalLayout;
	LinearLayout linearCompany;
	private TextView letterOfIntent;
	private RelativeLayout payTypeLayout;
	private Button submitButton;
	private String personalName;
	private String identificationNumber;
	private String companyName;
	private String certificateNumber;
	TextView receiverPhone;
	TextView shippingAddress;
	private String productName;
	/**
	 * Parsed in onCreate from the VALUE extra, and bindData joins their values into the spec line.
	 */
	private List<ProductSpeValue> specValues;
	private String specText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		
		// The keys ID, NAME, PRICE, DINGPRICE, HEADIMAGE and VALUE must match the extras the
		// launching screen puts, and a missing key gives null.
		proId = getIntent().getStringExtra("ID");
		productName = getIntent().getStringExtra("NAME");
		price = getIntent().getStringExtra("PRICE");
		dingPrice = getIntent().getStringExtra("DINGPRICE");
		headImage = getIntent().getStringExtra("HEADIMAGE");
		try{
			// VALUE must be a JSON array string, and on a JSONException the trace is printed and
			// specValues keeps its prior value.
			specValues = JsonParser.parseList(ProductSpeValue.class, new JSONArray(getIntent().getStringExtra("VALUE")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Views are bound first because bindData and the address request both write into them.
		initViews();
		
		bindData();
		
		loadAddress();
	}

	private void initViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		
		addressLayout = (RelativeLayout) findViewById(R.id.linear_adress);
		addressLayout.setOnClickListener(this);
		
		receiverName = (TextView) findViewById(R.id.receiver_name);
		receiverPhone =  (TextView) findViewById(R.id.receiver_phone);
		shippingAddress =  (TextView) findViewById(R.id.shipping_address);
		carHeadView = (CircleImageView) findViewById(R.id.car_confirm_head);
		confirmName = (TextView) findViewById(R.id.confirm_name);
		selectColor = (TextView) findViewById(R.id.select_color);
		confirmPrice = (TextView) findViewById(R.id.confirm_price);
		payTypeLayout = (RelativeLayout) findViewById(R.id.relative_diago);
		payTypeLayout.setOnClickListener(this);
		mandatoryTip = (TextView) findViewById(R.id.mandatory);
		
		personalLayout = (LinearLayout) findViewById(R.id.linear_personal);
		linearCompany = (LinearLayout) findViewById(R.id.company_name);
		
		inputName = (EditText) findViewById(R.id.input_name);
		inputIdNumber = (EditText) findViewById(R.id.input_identification_number);
		inputCompanyName = (EditText) findViewById(R.id.input_company_name);
		inputCertificateNumber = (EditText) findViewById(R.id.input_certificate_number);
		letterOfIntent = (TextView) findViewById(R.id.letter_of_intent);
		submitButton = (Button) findViewById(R.id.submit_order);
		submitButton.setOnClickListener(this);
		
	}

	private void bindData() {
		ImageLoaderHelper.displayImage(this, headImage, carHeadView);
		confirmName.setText(productName);
		// Only price goes through CommonUtils.toTenThousandText, and dingPrice is shown as given.
		confirmPrice.setText(CommonUtils.toTenThousandText(price));
		letterOfIntent.setText(dingPrice);
		specText = "";
		// Null entries are skipped, so the values "Red", null and "Auto" build "Red/Auto/", which
		// the trim below turns into "Red/Auto".
		for(ProductSpeValue value : specValues){
			if(value != null){
			specText += value.getValue()+ "/";
			}
		}
		// 去掉末尾的分隔符
		if (specText.length() > 0) {
			specText = specText.substring(0, specText.length()-1);
		}
		selectColor.setText(specText);
	}
	
	private void loadAddress() {
		AddressLoadTask task = new AddressLoadTask(this, this);
		// The customer id is read from the static ApplicationData.mCustomer, so a customer must be
		// set before this screen opens.
		ApiRequests.getInstance().getAddress(ApplicationData.mCustomer.getID(), task);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK ) {
			if(requestCode == REQUEST_CODE_ADDRESS ) {
				try {
					// The choice arrives as a JSON string under choose_address. selectedAddress is
					// assigned after parsing and display, so a parse failure leaves the previous
					// selection in place.
					AddressInfo address = JsonParser.parseObject(
							AddressInfo.class,
							new JSONObject(
									data.getStringExtra("choose_address")));
					receiverName.setText(address.getName());
					receiverPhone.setText(address.getMobile());
					shippingAddress.setText(address.getAddress());
						selectedAddress = address;
					} catch (JSONException e) {
						e.printStackTrace();
					}
			}
			//结算中心
			if (resultCode == 10 && data != null) {
				Log.i("----data----", data.getExtras().toString());
				String payresultstr = data.getExtras().getString("pay_result");

				if (payresultstr.equalsIgnoreCase("success")) {
					if (data.hasExtra("result_data")) {
						data.getExtras().getString("result_data");
					}
				} else if (payresultstr.equalsIgnoreCase("fail")) {
					Toast.makeText(this, getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
				} else if (payresultstr.equalsIgnoreCase("cancel")) {
					Toast.makeText(this, getResources().getString(R.string.pay_cancel),
							Toast.LENGTH_SHORT).show();
				}

			}
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.submit_order:
			
			// A null or empty address ID counts as no address. payType 1 reads name and ID number,
			// 2 reads company name and certificate number, and any other value does nothing.
			// Inputs are trimmed before they are checked.
			if (selectedAddress != null && selectedAddress.getID()!=null && !("").equals(selectedAddress.getID())) {
				if(payType == 1){
					personalName = inputName.getText().toString().trim();
					identificationNumber = inputIdNumber.getText().toString().trim();
					if(validatePersonalInfo()){
						submitOrder(payType,personalName,identificationNumber);
					}
				}else if(payType == 2){
					companyName = inputCompanyName.getText().toString().trim();
					certificateNumber =inputCertificateNumber.getText().toString().trim();
					if(validateCompanyInfo()){
						submitOrder(payType,companyName,certificateNumber);
					}
				}
			}else{
				Toast.makeText(this, "请选择收货人地址", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.linear_adress:
			//设置地址
			intent = new Intent(this, AddressActivity.class);
			intent.putExtra("is_choose_address", true);
			// The result comes back to onActivityResult under REQUEST_CODE_ADDRESS.
			startActivityForResult(intent, REQUEST_CODE_ADDRESS);
			break;
		case R.id.relative_diago:
			showPayTypeDialog();
			
			break;

		default:
			break;
		}
		
	}

	private void submitOrder(int payType,String buyerName,String buyerNo) {
		OrderCreateTask task = new OrderCreateTask(this, this);
		// buyerName and buyerNo carry the buyer's name and ID number when payType is 1, or the company
		// name and certificate number when it is 2.
		OrderApi.getInstance().createOrder(selectedAddress.getID(), "1", ApplicationData.mCustomer.getID(), payType,buyerName,buyerNo,null,task);
		
	}
	/**
	 * Sends an app-wide broadcast with action Broadcast_GongdooCar that carries the integer type
	 * under Broadcast_GongdooCar_Type, through BroadcastSender with the application context.
	 */
	final void  sendBroadcast(int type) {
		Intent intent = new Intent();
		intent.putExtra("Broadcast_GongdooCar_Type", type);
		intent.setAction("Broadcast_GongdooCar");
		BroadcastSender.sendAppBroadcast(getApplicationContext(), intent);
	}
	/** 1 为个人，2 为公司 */
	int payType = 1;
	/**
	 * Checks run in the order empty name, invalid name, empty ID number, invalid ID number. The
	 * first failure shows its toast and returns false, so one tap shows one message.
	 */
	private boolean validatePersonalInfo(){
		if (CommonUtils.isEmpty(personalName)) {
			Toast.makeText(this, getString(R.string.input_name), Toast.LENGTH_SHORT).show();
		} else if (!CommonUtils.isValidName(personalName)) {
			Toast.makeText(this, getString(R.string.input_succed_name), Toast.LENGTH_SHORT).show();
		} else if (CommonUtils.isEmpty(identificationNumber)) {
			Toast.makeText(this, getString(R.string.input_identification_number), Toast.LENGTH_SHORT)
					.show();
		} else if (!CommonUtils.isValidIdNumber(identificationNumber)) {
			Toast.makeText(this, getString(R.string.input_succed_identification_number), Toast.LENGTH_SHORT)
					.show();
		} else {
			return true;
		}
		return false;
		
	}
	/**
	 * Company input is only checked for emptiness, name first and then certificate number, with no
	 * format check.
	 */
	private boolean validateCompanyInfo(){
		if (CommonUtils.isEmpty(companyName)) {
			Toast.makeText(this, getString(R.string.input_company_name), Toast.LENGTH_SHORT).show();
		} else if (CommonUtils.isEmpty(certificateNumber)) {
			Toast.makeText(this, getString(R.string.input_certificate_number), Toast.LENGTH_SHORT)
					.show();
		} else {
			return true;
		}
		return false;
		
	}
	private boolean showPayTypeDialog() {
		// Both items are blue, and the sheet closes on back or an outside touch. The method always
		// returns true, and onClick ignores the result.
		new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("个人", ActionSheetDialog.SheetItemColor.Blue, new PersonalTabListener(this))
				.addSheetItem("公司", ActionSheetDialog.SheetItemColor.Blue, new CompanyTabListener(this))
				.show();
		return true;
	}
	
	@Override
	public void onTitleClick(int tag) {
		// Tag 0 closes the screen, and other tags are ignored.
		switch (tag) {
		case 0:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onBroadcastReceived(int type, Intent intent) {
		super.onBroadcastReceived(type, intent);
		// Every broadcast type closes the checkout after BaseActivity has handled it.
		finish();
	}
}
