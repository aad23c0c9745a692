/*
 * Binds a list of HomeProductInfo items to rows showing an image, name, store name and price, and
 * opens CarDetailActivity when a row's inner layout is tapped. getView inflates a row once and
 * caches its child views in a CarViewHolder stored as the row's tag, then reuses that holder for
 * recycled rows. On each bind it also tags the tappable layout with the current position, and
 * onClick reads that position back to pick the product.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.car.CarDetailActivity;
import com.telnofen.gongdoocar.entity.HomeProductInfo;

import java.util.List;

public class CarListAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List<HomeProductInfo> products;
	private LayoutInflater inflater;

	public CarListAdapter(Context context, List<HomeProductInfo> products) {
		super();
		this.products = products;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {

		CarViewHolder holder;
		if (view == null) {
			holder = new CarViewHolder();
			view = inflater.inflate(R.layout.adapter_cars_item, null);
			holder.imageView = (ImageView) view
					.findViewById(R.id.car_imageview);
			holder.nameView = (TextView) view.findViewById(R.id.car_name_view);
			holder.storeNameView = (TextView) view
					.findViewById(R.id.car_storname_view);
			holder.priceView = (TextView) view
					.findViewById(R.id.car_price_view);
			holder.layout = view.findViewById(R.id.car_home_layout);
			view.setTag(holder);
		} else {
			holder = (CarViewHolder) view.getTag();
		}

		if (products != null && products.size() > 0) {
			HomeProductInfo productInfo = products.get(position);

			holder.nameView.setText(productInfo.getName());
			holder.storeNameView.setText(productInfo.getStoreName());
			// The price text is the formatted price followed by the localized ten-thousand unit
			// string.
			holder.priceView.setText(CommonUtils.toTenThousandText(productInfo.getPrice())
					+ context.getString(R.string.ten_thousand));

			ImageLoaderHelper.displayImage(context, productInfo.getHeadImg(), holder.imageView);
			// The row view's tag holds the holder while the inner layout's tag holds the position;
			// they are different views, so the two tags never overwrite each other.
			holder.layout.setOnClickListener(this);
			holder.layout.setTag(position);
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		// The tag is rewritten in every getView call, so this is the position the row was last
		// bound to, even for recycled rows.
		int position = (Integer) v.getTag();

		switch (v.getId()) {
		case R.id.car_home_layout:
			Intent intent = new Intent(context,CarDetailActivity.class);
			intent.putExtra("CARPRODUCTID", products.get(position).getID());
			context.startActivity(intent);
			break;
		}
	}

	class CarViewHolder {
		private TextView nameView;
		private TextView storeNameView;
		private TextView priceView;
		private ImageView imageView;
		private View layout;
	}

}
