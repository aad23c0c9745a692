/*
 * Success callback of the default-address load. It writes only to ConfirmOrderActivity's receiver
 * views and its selectedAddress field.
 */
package com.telnofen.gongdoocar.order;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.AddressInfo;

/**
 * Fills ConfirmOrderActivity's receiver with the user's default address and selects it.
 */
class AddressLoadTask extends ActivityAsyncTask<Void, Void, AddressInfo> {
	final ConfirmOrderActivity activity;

	AddressLoadTask(ConfirmOrderActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(AddressInfo address) {
		// address is used without a null check, so the load has to deliver an object even when the
		// user has no address.
		activity.receiverName.setText(address.getName());
		activity.receiverPhone.setText(address.getMobile());
		// Only the street Address is shown; the province, city and area names are not added to the
		// text.
		activity.shippingAddress.setText(address.getAddress());
		// With no default address the ID is empty, and submitting asks for an address.
		activity.selectedAddress = address;
	}
}
