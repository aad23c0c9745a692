/*
 * Sheet item handler that switches ConfirmOrderActivity to the company buyer form.
 */
package com.telnofen.gongdoocar.order;

import android.view.View;

import com.telnofen.gongdoocar.widget.ActionSheetDialog;

/**
 * "公司" in the buyer-type sheet: company buyer (payType 2) with the company name and certificate
 * inputs.
 */
class CompanyTabListener implements ActionSheetDialog.OnSheetItemClickListener {
	final ConfirmOrderActivity activity;

	CompanyTabListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int which) {
		// payType is read elsewhere in ConfirmOrderActivity. Here 2 goes with the company inputs,
		// while PersonalTabListener sets 1.
		activity.payType = 2;
		activity.mandatoryTip.setText("公司");
		// Only one of the two input blocks is visible at a time, and GONE also frees the layout
		// space of the hidden one.
		activity.personalLayout.setVisibility(View.GONE);
		activity.linearCompany.setVisibility(View.VISIBLE);
	}
}
