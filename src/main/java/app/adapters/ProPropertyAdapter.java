/*
 * Lists ProPropertyValue entries as rows of name and value text, recycling inflated rows through a
 * PropertyViewHolder kept in each view's tag. It uses the position as the item id, and getItem
 * returns null when the list is null.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ProPropertyValue;

import java.util.List;

public class ProPropertyAdapter extends BaseAdapter {
	private ProPropertyAdapter parentAdapter;
	private LayoutInflater inflater;
	private List<ProPropertyValue> values;
	private ProPropertyValue currentValue;
	private Context context;

	public ProPropertyAdapter(Context c, List<ProPropertyValue> values) {
		this.inflater = LayoutInflater.from(c);
		this.context = c;
		this.values = values;
	}

	@Override
	public int getCount() {
		return values != null ? values.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns null instead of throwing, but a non-null list still throws
		// for a position outside its range.
		return values != null ? values.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PropertyViewHolder holder;
		if (convertView == null) {
			holder = new PropertyViewHolder();

			convertView = inflater.inflate(R.layout.adapter_configuiation_item, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.product_name);
			holder.valueView = (TextView) convertView.findViewById(R.id.product_context);
			convertView.setTag(holder);
		} else {
			holder = (PropertyViewHolder) convertView.getTag();
		}

		if (values != null && values.size() > 0) {
			currentValue = values.get(position);
			holder.nameView.setText(currentValue.getName());
			holder.valueView.setText(currentValue.getValue());

		}

		return convertView;
	}

	class PropertyViewHolder {
		TextView nameView;
		TextView valueView;
	}

}
