/*
 * Click listener that builds a tel: URI from a string resource and hands it to the system dialer.
 */
package com.telnofen.gongdoocar.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnofen.gongdoocar.R;

/**
 * OK of the customer-service dialog: opens the dialer with the hotline the dialog shows.
 * ACTION_DIAL needs no CALL_PHONE permission; the user places the call.
 */
class CallConfirmListener implements View.OnClickListener {

	/**
	 * The screen that owns the dialog; it is used both to read the string and to start the dialer.
	 */
	final HomeActivity activity;

	CallConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog's text is e.g. "客服热线：400-800-8888"; only its digits are dialled.
		String number = activity.getString(R.string.customer_service_phone).replaceAll("[^0-9]", "");
		// Stripping every non-digit first also drops spaces, dashes and a leading plus, so "+86
		// 10" becomes "tel:8610".
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		activity.startActivity(intent);
	}
}
