/*
 * Shows CityInfo entries as rows holding only the city name. Inflated rows are reused through a
 * ViewHolder kept in each row's tag, and item ids are list positions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	private Context context;
	private List<CityInfo> cities;

	/**
	 * The list is kept by reference and must be non-null, because getCount calls size() on it
	 * directly.
	 */
	public CityAdapter(Context context, List<CityInfo> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when none is recycled. Caching the name view in the holder lets
		// later binds skip the view lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_city_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.my_address_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CityInfo city = cities.get(position);

		holder.nameView.setText(city.getName());
		return convertView;
	}

	class ViewHolder {
		public TextView nameView;
	}
}
