/*
 * Handles a pick from an action sheet built over items: it stores the chosen entry in
 * AddAddressActivity.phoneNumber and calls fillFromContact.
 */
package com.telnofen.gongdoocar.profile;

import java.util.List;

import com.telnofen.gongdoocar.widget.ActionSheetDialog;

class SelectedItemListener implements ActionSheetDialog.OnSheetItemClickListener {
	final AddAddressActivity activity;
	final List items;
	
	SelectedItemListener(AddAddressActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(int which) {
		// which is treated as one-based, so item 1 maps to items.get(0); items must hold Strings
		// or the cast fails.
		activity.phoneNumber = (String) this.items.get(which - 1);
		activity.fillFromContact();
	}
}
