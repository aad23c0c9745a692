/*
 * Feeds CarProduct items to a list widget, with each row showing the product's head image, name,
 * store name and price. Rows are inflated once and then recycled. The first getView for a view
 * caches its four child views in a ProductViewHolder tag, and later calls read them back from the
 * tag before binding the product at the given position.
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
import app.util.CommonUtils;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.CarProduct;

import java.util.List;

public class CarProductAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CarProduct> products;
	private CarProduct currentProduct;
	private Context context;

	public CarProductAdapter(Context c, List<CarProduct> products) {
		this.inflater = LayoutInflater.from(c);
		this.products = products;
		this.context = c;
	}

	@Override
	public int getCount() {

		return products != null && products.size() > 0 ? products.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return products.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every item returns id 0, so the widget cannot tell items apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductViewHolder holder = null;
		if (convertView == null) {
			holder = new ProductViewHolder();
			convertView = inflater.inflate(R.layout.adapter_car_product_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.car_imageview);
			holder.nameView = (TextView) convertView.findViewById(R.id.car_name_view);
			holder.storeNameView = (TextView) convertView.findViewById(R.id.car_storname_view);
			holder.priceView = (TextView) convertView.findViewById(R.id.car_price_view);

			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		if (products != null && products.size() > 0) {
			currentProduct = products.get(position);
			holder.nameView.setText(currentProduct.getName());
			holder.storeNameView.setText(currentProduct.getStoreName());
			// The price passes through CommonUtils.toTenThousandText and has the ten_thousand
			// string resource appended, so the row shows the converted number followed by that
			// unit's text.
			holder.priceView.setText(CommonUtils.toTenThousandText(currentProduct.getPrice()) + context.getString(R.string.ten_thousand));
			ImageLoaderHelper.displayImage(context, currentProduct.getHeadImg(),
					holder.imageView);

		}

		return convertView;
	}

	private class ProductViewHolder {
		private ImageView imageView;
		private TextView nameView;
		private TextView storeNameView;
		private TextView priceView;
	}

}
