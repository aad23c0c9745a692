/*
 * Feeds a list of Cars to a list widget, one row per car showing its name and an image loaded
 * through ImageLoaderHelper. getView inflates a row only when no recycled view is handed in, and
 * stores the looked-up child views in a ViewHolder set as the view's tag so that reused rows skip
 * findViewById.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoaderHelper;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.Cars;

import java.util.List;

public class CarListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Cars> cars;
	private Cars currentCar;
	private Context context;

	public CarListAdapter(Context c, List<Cars> cars) {
		this.inflater = LayoutInflater.from(c);
		this.cars = cars;
		this.context = c;
	}

	@Override
	public int getCount() {

		// A null or empty list gives zero rows, so the widget asks getView for no positions.
		return cars != null && cars.size() > 0 ? cars.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.carlist_adapter_item, null);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.typeicon);
			holder.typeName = (TextView) convertView.findViewById(R.id.typename);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (cars != null && cars.size() > 0) {
			// currentCar is overwritten on each call and holds only the last row bound.
			currentCar = cars.get(position);
			holder.typeName.setText(currentCar.getName());
			ImageLoaderHelper.displayImage(context, currentCar.getImgPath(), holder.typeIcon);
		}

		return convertView;
	}

	private class ViewHolder {
		private ImageView typeIcon;
		private TextView typeName;
	}
	
	
}
