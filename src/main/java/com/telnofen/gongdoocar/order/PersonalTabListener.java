/*
 * Sheet item handler that switches ConfirmOrderActivity back to the personal buyer form, the
 * mirror of CompanyTabListener.
 */
package com.telnofen.gongdoocar.order;

import android.view.View;

import com.telnofen.gongdoocar.widget.ActionSheetDialog;

/**
 * "个人" in the buyer-type sheet: personal buyer (payType 1) with the name and ID-number inputs.
 */
class PersonalTabListener implements ActionSheetDialog.OnSheetItemClickListener {
	final ConfirmOrderActivity activity;

	PersonalTabListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int which) {
		// payType 1 goes with the personal inputs. The which index is ignored, because each
		// listener serves a single item.
		activity.payType = 1;
		activity.mandatoryTip.setText("个人");
		activity.personalLayout.setVisibility(View.VISIBLE);
		activity.linearCompany.setVisibility(View.GONE);
	}
}
