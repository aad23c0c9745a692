/*
 * Binds a list of AddressInfo entries to list rows and recycles rows through a ViewHolder stored
 * as each row's tag. Each row shows the joined address, the recipient name and mobile, and a
 * marker that is visible only when isFirst() is true. The edit control of each row gets an
 * AddressEditClickListener, which reads this adapter's package-visible context to open the editor
 * for that row's address.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.AddressInfo;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
	Context context;
	private List<AddressInfo> addresses;

	/**
	 * The caller's list is stored by reference and read on every getCount and getView call, so it
	 * must not be null.
	 */
	public AddressAdapter(Context context, List<AddressInfo> addresses) {
		this.context = context;
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids change whenever entries are inserted or removed
		// before a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available. The row is inflated with
		// attachToRoot false so the parent list attaches it, and the holder caches the child views
		// so later binds skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_address_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.my_address_name);
			holder.chooseView = (TextView) convertView.findViewById(R.id.my_address_choose);
			holder.userView = (TextView) convertView.findViewById(R.id.my_name);
			holder.mobileView = (TextView) convertView.findViewById(R.id.my_mobile);
			holder.editView = convertView.findViewById(R.id.my_address_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AddressInfo address = addresses.get(position);
		// The four parts are joined with no separator, in the order province, city, area, street.
		holder.nameView.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
		holder.userView.setText(address.getName());
		holder.mobileView.setText(address.getMobile());
		// A fresh listener is set on every bind so that a recycled row edits the address it now
		// shows, not the one it showed before.
		holder.editView.setOnClickListener(new AddressEditClickListener(this, address));
		// INVISIBLE, not GONE, keeps the marker's space so every row keeps the same layout.
		if (address.isFirst()) {
			holder.chooseView.setVisibility(View.VISIBLE);
		} else {
			holder.chooseView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView nameView;
		public TextView chooseView;
		public TextView userView;
		public TextView mobileView;
		public View editView;
	}
}
