/*
 * Action-sheet handler for the second sex option in pickSex; it writes a fixed label into sexText,
 * ignores the item index, and saveProfile sends that text unchanged.
 */
package com.telnofen.gongdoocar.profile;

import com.telnofen.gongdoocar.widget.ActionSheetDialog;

class FemaleSelectListener implements ActionSheetDialog.OnSheetItemClickListener{

	final ProfileInfoActivity activity;
	
	FemaleSelectListener(ProfileInfoActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onItemClick(int which) {
		activity.sexText.setText("女");
	}
}
