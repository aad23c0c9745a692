/*
 * Signs the user in two ways: a phone and password form sent through ApiRequests.login, or QQ,
 * WeChat or Sina sign-in through the UMeng share API. The third-party path runs in stages.
 * doOauthVerify reports to LoginAuthListener, which requests the profile with userInfoListener.
 * UserInfoAuthListener then fills userInfo and calls loginWithThirdParty. Both paths end in a task
 * whose onSuccess stores the customer, sets RESULT_OK and finishes this activity.
 */
package com.telnofen.gongdoocar.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.UMengInfo;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CommonTitle.OnTitleClickListener{
	
	private CommonTitle titleBar;
	private TextView registerView;
	private TextView forgetPasswordView;
	private Button loginButton;
	private ImageView qqView;
	private ImageView wechatView;
	private ImageView sinaView;
	private EditText phoneEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		// shareApi is assigned only here; onClick and onActivityResult both dereference it.
		shareApi = UMShareAPI.get(this);
	}

	private void initViews(){
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		
		registerView = (TextView)findViewById(R.id.tv_registered);
		registerView.setOnClickListener(this);
		
		forgetPasswordView = (TextView) findViewById(R.id.forget_password);
		forgetPasswordView.setOnClickListener(this);
		
		loginButton = (Button)findViewById(R.id.profile_login);
		loginButton.setOnClickListener(this);
		
		qqView = (ImageView)findViewById(R.id.login_qq);
		qqView.setOnClickListener(this);
		
		wechatView = (ImageView)findViewById(R.id.login_wechat);
		wechatView.setOnClickListener(this);
		
		sinaView = (ImageView)findViewById(R.id.login_sina);
		sinaView.setOnClickListener(this);
		
		phoneEdit = (EditText)findViewById(R.id.et_name);
		passwordEdit = (EditText)findViewById(R.id.et_word);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_registered:
			startActivity(new Intent(this, RegisteredActivity.class));
			break;
		case R.id.forget_password:
			Intent forgetPasswordIntent = new Intent(this, ForgetPasswordActivity.class);
			// The extra supplies the text that ForgetPasswordActivity shows in its title bar.
			forgetPasswordIntent.putExtra("CHANGE", "找回密码");
			startActivity(forgetPasswordIntent);
			break;
		case R.id.profile_login:
			login();
			break;
		case R.id.login_wechat:
			// All three platforms share one authListener; the platform is passed back in its
			// callbacks, so the later stages can tell them apart.
			shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
			break;
		case R.id.login_sina:
			shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
			break;
		case R.id.login_qq:
			shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
			break;
		default:
			break;
		}
	}
	
	
	
	//************************ Third Party Auth ***********************************
	
	UMengInfo userInfo;
	/**
	 * These fields are package-visible because the listener and task classes in this package read
	 * and write them through their LoginActivity reference.
	 */
	UMShareAPI shareApi;
	/**
	 * Both listeners are built during field initialisation and keep this activity for as long as
	 * they live.
	 */
	UMAuthListener authListener = new LoginAuthListener(this);
	UMAuthListener userInfoListener = new UserInfoAuthListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
	    super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to the share API so it receives what a platform's authorisation
		// screen returns to this activity.
		shareApi.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Sends whatever userInfo holds at call time; UserInfoAuthListener assigns it just before
	 * calling this.
	 */
	final void loginWithThirdParty() {
		ThirdPartyLoginTask callback = new ThirdPartyLoginTask(this, this);
		ApiRequests.getInstance().loginWithUMeng(userInfo, callback);
	}

	//************************ password login ***********************************
	
	private void login(){
		// Both inputs are trimmed, so a field holding only spaces counts as empty. The phone is
		// checked first, and only its prompt shows if both are blank.
		String mobile = phoneEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		if (CommonUtils.isEmpty(mobile)) {
			Toast.makeText(this, "亲，请输入用户名！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (CommonUtils.isEmpty(password)) {
			Toast.makeText(this, "亲，请输入密码！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		PasswordLoginTask callback = new PasswordLoginTask(this, this);
		ApiRequests.getInstance().login(mobile, password, callback);
	}

}
