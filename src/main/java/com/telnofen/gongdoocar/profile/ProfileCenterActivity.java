/*
 * Profile hub that shows the avatar and name, links to collects, addresses, profile info and
 * logout, and changes the avatar. Tapping the head opens an action sheet whose camera and album
 * listeners start the pick. onActivityResult turns the picked or captured image into a Uri and
 * sends it to the system crop intent. The crop result comes back as a 150 by 150 bitmap and is
 * uploaded as base64 with a HeadPicUpdateTask. photoFileName names the camera output and is saved
 * across recreation so the photo can still be found. Logout goes through a confirmation dialog to
 * LogoutTask.
 */
package com.telnofen.gongdoocar.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiRequests;
import app.util.AppConstants;
import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.widget.ActionSheetDialog;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.CommonTitle.OnTitleClickListener;

import java.io.File;

public class ProfileCenterActivity extends BaseActivity implements
		OnClickListener, OnTitleClickListener {

	private CommonTitle titleBar;
	static final int REQUEST_ALBUM = 1001; // 本地相册
	static final int REQUEST_CAMERA = 1002; // 拍照选择照片
	private TextView nameView, accountView;
	ImageView headView;
	/**
	 * Each of these views gets this activity as its click listener in onCreate; the head view is
	 * wired separately in initViews.
	 */
	private int[] clickableIds = { R.id.person_collect, R.id.person_adress,
			R.id.person_info, R.id.sign_out };
	/**
	 * showPreview reads this value, and only 1 makes it show and upload the uncropped image.
	 * Nothing in this class assigns it, so it stays 0 unless set from elsewhere in the package.
	 */
	private int pendingAction;
	private static final int REQUEST_CROP = 1003; // 裁剪照片
	/**
	 * A fresh name is generated per instance, which is why onCreate restores the saved one when
	 * the activity is recreated.
	 */
	String photoFileName = CommonUtils.generateFileName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated while the camera was open: the photo is looked up under the name it was given.
		if (savedInstanceState != null) {
			photoFileName = savedInstanceState.getString("photoFileName", photoFileName);
		}
		setContentView(R.layout.activity_profilecenter);
		initViews();
		for (int id : clickableIds) {
			this.findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoFileName", photoFileName);
	}

	private void initViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		nameView = (TextView) findViewById(R.id.tv_name);
		accountView = (TextView) findViewById(R.id.tv_account);
		headView = (ImageView) findViewById(R.id.iv_head);
		headView.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isLoggedIn()) {
			ImageLoaderHelper.displayUserHead(this,
					ApplicationData.mCustomer.getHeadPic(), headView);
			// Shows the real name when it is non-empty and falls back to the user name otherwise.
			if (!CommonUtils
					.isEmpty(ApplicationData.mCustomer.getRealName()))
				nameView.setText(ApplicationData.mCustomer.getRealName());
			else
				nameView.setText(ApplicationData.mCustomer.getUserName());
		} else {
			// When logged out, the default head image and the app name replace the user's data.
			headView.setImageResource(R.mipmap.userhead);
			nameView.setText(R.string.app_name);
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
	public void onClick(View v) {
		// There is no default case, so clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.iv_head:
			showAvatarChooser();
			break;
		case R.id.person_collect:
			startActivity(new Intent(this, MyCollectListActivity.class));
			break;
		case R.id.person_adress:
			startActivity(new Intent(this, AddressActivity.class));
			break;
		case R.id.person_info:
			startActivity(new Intent(this, ProfileInfoActivity.class));
			break;
		case R.id.sign_out:
			showLogoutDialog();
			break;
		}
	}

	private void showLogoutDialog() {
		AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
				.setTitle(getResources().getString(R.string.tip))
				.setCancelable(false)
				.setMessage(getString(R.string.log_sure_you_want_to_do));
		builder.setNegativeButton(getString(R.string.cancel),
				new IgnoreProfileClickListener(this));
		builder.setPositiveButton(getResources().getString(R.string.ok),
				new LogoutClickListener(this));
		builder.show();

	}

	final void logout() {
		LogoutTask task = new LogoutTask(this, this);
		ApiRequests.getInstance().logout(task);
	}

	private void showAvatarChooser() {
		new ActionSheetDialog(this)
				.builder()
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.addSheetItem(
						getString(R.string.add_comment_add_image_camera),
						ActionSheetDialog.SheetItemColor.Blue, new CameraPickListener(this))
				.addSheetItem(
						getString(R.string.add_comment_add_image_albums),
						ActionSheetDialog.SheetItemColor.Blue, new AlbumPickListener(this))
				.show();
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored.
		if (RESULT_OK == resultCode) {
			if (requestCode == REQUEST_ALBUM) {
				// An album result with no Uri is dropped without further steps.
				if ((data == null) || (data.getData() == null))
					return;
				showPreview(data.getData());
				cropImage(data.getData());
			} else if (requestCode == REQUEST_CAMERA) {
				// The camera is expected to have written to IMAGES_DIR under photoFileName. If
				// that file does not exist, nothing happens.
				File photoFile = new File(AppConstants.IMAGES_DIR, photoFileName);
				if ((photoFile != null) && (photoFile.exists())) {
					Uri uri = Uri.fromFile(photoFile);
					showPreview(uri);
					cropImage(uri);
					return;
				}
			} else if (REQUEST_CROP == requestCode) {
				// Because the crop intent sets return-data, the cropped bitmap comes back inline
				// in the "data" extra rather than as a file. The loading dialog is shown before
				// the upload starts.
				Bitmap bitmap = data.getParcelableExtra("data");
				showLoadingDialog();
				uploadAvatar(bitmap);
			}
		}
	}

	private void showPreview(Uri uri) {
		Bitmap bitmap = CommonUtils.getBitmapFromUri(uri, this);
		// With pendingAction 0 the decoded bitmap is discarded, and only the later crop result is
		// uploaded.
		switch (pendingAction) {
		case 1:
			headView.setImageBitmap(bitmap);
			uploadAvatar(bitmap);
			break;
		default:
			break;
		}
	}

	public void cropImage(Uri uri) {
		// Asks for a 1:1 crop scaled to 150 by 150 pixels, scaling up smaller images, with the
		// bitmap returned in the result extras.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	private void uploadAvatar(Bitmap bitmap) {
		// The bitmap is sent as base64 text together with the logged-in customer's ID, so
		// ApplicationData.mCustomer must be set.
		String base64AvatarImage = CommonUtils.bitmapToBase64(bitmap);
		HeadPicUpdateTask task = new HeadPicUpdateTask(this, this);
		ApiRequests.getInstance().uploadHeadPic(
				ApplicationData.mCustomer.getID(), base64AvatarImage, task);
	}

}
