/*
 * Opens AddAddressActivity for one address when its row's edit control is tapped. The whole
 * address goes as a JSON string under "AddressEntity" and its ID under "AddressId", and the
 * activity is started from the owning AddressAdapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.util.JsonParser;

import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.profile.AddAddressActivity;

	class AddressEditClickListener implements View.OnClickListener {
		final AddressInfo info;
		final AddressAdapter adapter;

		AddressEditClickListener(AddressAdapter adapter, AddressInfo info) {
			this.adapter = adapter;
			this.info = info;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.context, AddAddressActivity.class);
			intent.putExtra("AddressEntity", JsonParser.toJson(info).toString());
			intent.putExtra("AddressId", info.getID());
			adapter.context.startActivity(intent);
		}
	}
