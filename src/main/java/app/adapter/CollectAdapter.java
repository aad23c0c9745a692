/*
 * Renders CollectInfo entries as rows with the product name, a price formatted by
 * CommonUtils.toTenThousandText, and an image loaded by ImageLoaderHelper into a circular view.
 * Unlike the address and city adapters, it accepts a null list and then reports zero rows. Rows
 * are reused through a ViewHolder kept in the row tag. A selection listener can be stored through
 * setListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.CollectInfo;
import com.telnofen.gongdoocar.widget.CircleImageView;

import java.util.List;

public class CollectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<CollectInfo> items;
	private OnCollectSelectedListener listener;

	public CollectAdapter(Context context, List<CollectInfo> collects) {
		this.inflater = LayoutInflater.from(context);
		this.items = collects;
		this.context = context;
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so the list widget asks for no rows.
		return (items != null ? items.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		// Returns null, rather than throwing, when no list was given.
		return (items != null ? items.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// With a null root, the layout_* attributes on the row layout's root element are not
			// applied.
			convertView = inflater.inflate(R.layout.adapter_collect_list, null);

			holder.modelView = (TextView) convertView.findViewById(R.id.car_models);
			holder.priceView = (TextView) convertView.findViewById(R.id.intention_prices);
			holder.headView = (CircleImageView) convertView.findViewById(R.id.collect_head);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Binding is skipped when the list is null or empty. In that case getCount is 0, so a real
		// row never reaches this point without data.
		if (items != null && items.size() > 0) {
			CollectInfo collect = items.get(position);
			holder.modelView.setText(collect.getProductName());
			holder.priceView.setText(CommonUtils.toTenThousandText(collect.getPrice()));
			ImageLoaderHelper.displayImage(context, collect.getImgPath(), holder.headView);
		}

		return convertView;
	}
	
	class ViewHolder {
		CircleImageView headView;
		TextView modelView;
		TextView priceView;
	}

	public void setListener(OnCollectSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback that receives the id of the chosen collect entry as a string.
	 */
	public interface OnCollectSelectedListener {
		void onSelected(String collectId);
	}
}
