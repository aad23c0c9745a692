/*
 * Binds search results to rows that show a round image, a name, a store name, a price and a
 * struck-through market price. Each row's child views are looked up once and cached in a
 * SearchViewHolder set as the row's tag. Later binds for recycled rows reuse those references and
 * only replace the text, the paint flags and the image.
 */
package adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.SearchInfo;
import com.telnofen.gongdoocar.widget.CircleImageView;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter{
	
	private Context context;
	private List<SearchInfo> results;
	private LayoutInflater inflater;
	
	public SearchResultAdapter(Context context,List<SearchInfo> results){
		inflater = LayoutInflater.from(context);
		this.results = results;
		this.context = context;
	}
	@Override
	public int getCount() {
		// A null result list yields no rows.
		return results != null ? results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return results != null ? results.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		SearchViewHolder holder;
		if(view == null){
			holder = new SearchViewHolder();
			view = inflater.inflate(R.layout.adapter_searchlist, null);
			holder.nameView = (TextView) view.findViewById(R.id.car_name);
			holder.storeNameView = (TextView) view.findViewById(R.id.car_storname);
			holder.priceView = (TextView) view.findViewById(R.id.gd_price);
			holder.marketPriceView = (TextView) view.findViewById(R.id.mk_price);
			// The view is cast to CircleImageView, so the widget with the imageview id in the
			// layout must be that type or the cast throws.
			holder.imageView = (CircleImageView) view.findViewById(R.id.imageview);
			view.setTag(holder);
		}
		else{
			holder = (SearchViewHolder) view.getTag();
		}
			
		if(results != null && results.size() > 0){
			SearchInfo listInfo = results.get(position);
			holder.nameView.setText(listInfo.getName());
			holder.storeNameView.setText(listInfo.getStoreName());
			// Both prices go through the same formatter, and unlike the car list no unit suffix is
			// appended.
			holder.priceView.setText(CommonUtils.toTenThousandText(listInfo.getPrice()));
			holder.marketPriceView.setText(CommonUtils.toTenThousandText(listInfo.getMarketPrice()));
			// This adds strike-through to the view's paint flags on each bind, so recycled rows keep it.
			holder.marketPriceView.setPaintFlags(holder.marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			
			// The image is requested with the head image address of the result at this position.
			ImageLoaderHelper.displayImage(context, listInfo.getHeadImg(), holder.imageView);
		}
		return view;
	}
	
	class SearchViewHolder{
		TextView nameView;
		TextView storeNameView;
		TextView priceView;
		TextView marketPriceView;
		CircleImageView imageView;
	}

}
