/*
 * Edits the signed-in customer's name, sex, birthday, QQ and email. onCreate binds the views and
 * fills them from ApplicationData.mCustomer, so a customer must already be loaded. Sex and
 * birthday are picked through an action sheet and a date-picker dialog, whose listeners write back
 * into sexText and birthdayText. The title bar's second button validates the fields and sends an
 * update. SaveProfileTask then calls loadCustomer, and its LoadCustomerTask refreshes the shared
 * customer and closes the screen.
 */
package com.telnofen.gongdoocar.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.widget.ActionSheetDialog;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.DatePickerView;
import com.telnofen.gongdoocar.widget.DateUtils;
import com.telnofen.gongdoocar.widget.PopupWindowBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProfileInfoActivity extends BaseActivity implements View.OnClickListener, CommonTitle.OnTitleClickListener{

	private CommonTitle titleBar;
	/**
	 * Package-visible so MaleSelectListener and FemaleSelectListener can set it; saveProfile sends
	 * its text as the sex value.
	 */
	TextView sexText;
	/**
	 * Holds a yyyy-MM-dd date; fillFields and ConfirmDateClickListener write it, and pickBirthday
	 * reads it to set the picker's starting date.
	 */
	TextView birthdayText;
	private EditText nameEdit;
	private EditText qqEdit;
	private EditText emailEdit;
	/**
	 * Built again on each pickBirthday call and read by ConfirmDateClickListener; it is null until
	 * the birthday is first picked.
	 */
	DatePickerView datePicker;
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profileinfo);
		bindViews();
		// fillFields needs the views, so bindViews must run first.
		fillFields();
	}
	
	private void fillFields() {
		nameEdit.setText(ApplicationData.mCustomer.getRealName());
		sexText.setText(ApplicationData.mCustomer.getSex());
		if(!CommonUtils.isEmpty(ApplicationData.mCustomer.getBirthday())) {
			// Keeps the first ten characters, the length of a yyyy-MM-dd date; for example
			// "1990-05-17 08:00:00" becomes "1990-05-17". The value must have at least ten
			// characters, or substring throws.
			birthdayText.setText(ApplicationData.mCustomer.getBirthday().substring(0, 10));
		}
		qqEdit.setText(ApplicationData.mCustomer.getQQ());
		emailEdit.setText(ApplicationData.mCustomer.getEmail());
	}

	private void bindViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		sexText = (TextView) findViewById(R.id.person_sex);
		sexText.setOnClickListener(this);
		birthdayText = (TextView) findViewById(R.id.person_data);
		birthdayText.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.person_name);
		qqEdit = (EditText) findViewById(R.id.contact_qq);
		emailEdit = (EditText) findViewById(R.id.contact_email);
	}
	
	
	@Override
	public void onClick(View v) {
		// Only the sex and birthday rows register this listener; any other id reaches default and
		// is ignored.
		switch (v.getId()) {
		case R.id.person_sex:
			pickSex();
			break;
		case R.id.person_data:
			this.pickBirthday();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onTitleClick(int which) {
		// Title index 0 leaves without saving, index 1 validates and saves, and any other index
		// does nothing.
		switch (which) {
		case 0:
			finish();
			break;
		case 1:
			this.saveProfile();
			break;
		default:
			break;
		}
	}
	
	private void saveProfile() {
		String nickname = this.nameEdit.getText().toString().trim();
		String qq = this.qqEdit.getText().toString().trim();
		String email = this.emailEdit.getText().toString().trim();
		String sex = this.sexText.getText().toString().trim();
		String birthday = this.birthdayText.getText().toString().trim();
		
		// Inputs are trimmed, so blank entries count as empty; checks stop at the first failure,
		// giving one toast per tap, and email emptiness is tested before its format.
		if(CommonUtils.isEmpty(nickname)) {
			Toast.makeText(this, "亲，请输入姓名哦!", Toast.LENGTH_SHORT).show();
		} else if(CommonUtils.isEmpty(sex)) {
			Toast.makeText(this, "亲，请选择性别哦!", Toast.LENGTH_SHORT).show();
		} else if(CommonUtils.isEmpty(birthday)) {
			Toast.makeText(this, "亲，请选择生日哦!", Toast.LENGTH_SHORT).show();
		} else if(CommonUtils.isEmpty(qq)) {
			Toast.makeText(this, "亲，请输入QQ账号哦!", Toast.LENGTH_SHORT).show();
		} else if(CommonUtils.isEmpty(email)) {
			Toast.makeText(this, "亲，请输入Email哦!", Toast.LENGTH_SHORT).show();
		} else if(!CommonUtils.isEmail(email)) {
			Toast.makeText(this, "亲，请输入正确的Email哦!", Toast.LENGTH_SHORT).show();
		} else {
			// this serves both as the screen to call back and as the BaseActivity for
			// ActivityAsyncTask.
			SaveProfileTask task = new SaveProfileTask(this,this);
			ApiRequests.getInstance().updateCustomerProfile(ApplicationData.mCustomer.getID(), 
						nickname, sex, birthday, qq, email, task);
		}
	}
	
	/**
	 * Called by SaveProfileTask after a successful save; LoadCustomerTask then replaces the shared
	 * customer and finishes this screen.
	 */
	final void loadCustomer(int customerId) {
		LoadCustomerTask task = new LoadCustomerTask(this,this);
		ApiRequests.getInstance().getCustomer(customerId,task);
	}
	
	private void pickSex() {
		new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
			.addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new MaleSelectListener(this))
			.addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,new FemaleSelectListener(this)).show();
	}
	
	private void pickBirthday() {
		View outerView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
		PopupWindowBuilder builder = new PopupWindowBuilder(this);
		this.datePicker = new DatePickerView(outerView);
		this.datePicker.popup = builder.build();
		
		String inputDate = birthdayText.getText().toString();
		Calendar calendar = java.util.Calendar.getInstance();
		// A valid yyyy-MM-dd text starts the picker on that date; otherwise, including empty text,
		// it starts on today's date from Calendar.getInstance.
		if(DateUtils.isDate(inputDate, "yyyy-MM-dd")) {
			try {
				java.util.Date date = dateFormat.parse(inputDate);
				calendar.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}	
		}
		
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so May gives 4, and setDate receives that value as it is.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		this.datePicker.setDate(year, month, day);
		
		AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this).builder()
				.setTitle("请选择出生年月").setView(outerView)
				.setNegativeButton("取消", new CancelDateClickListener(this));
		// Only this button copies the picker's date back; the negative listener leaves the text
		// unchanged.
		alertBuilder.setPositiveButton("确定", new ConfirmDateClickListener(this));
		alertBuilder.show();
	}
}
