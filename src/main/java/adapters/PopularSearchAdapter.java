/*
 * Lists popular search terms by showing the key of each SearchHotInfo in a row's TextView. Rows
 * are inflated once and reused through a PopularViewHolder stored as the view's tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.SearchHotInfo;

import java.util.List;

public class PopularSearchAdapter extends BaseAdapter {
	
	private Context context;
	private List<SearchHotInfo> searchHots;
	private LayoutInflater inflater;
	
	public PopularSearchAdapter(Context context,List<SearchHotInfo> searchHots){
		inflater = LayoutInflater.from(context);
		this.searchHots = searchHots;
		this.context = context;
		
	}

	@Override
	public int getCount() {
		// Null data counts as zero rows, which matches the null checks in getItem and getView.
		return searchHots != null ? searchHots.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole SearchHotInfo rather than only the displayed key.
		return searchHots != null ? searchHots.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		PopularViewHolder holder;
		if(view == null){
			holder = new PopularViewHolder();
			view = inflater.inflate(R.layout.adapter_popular_search, null);
			holder.contentView = (TextView) view.findViewById(R.id.tv_content);
			view.setTag(holder);
		}
		else{
			holder = (PopularViewHolder) view.getTag();
		}
			
		if(searchHots != null && searchHots.size() > 0){
			// Only the key is shown, so two entries with the same key look identical in the list.
			holder.contentView.setText(searchHots.get(position).getKey());
		}
		
		return view;
	}
	class PopularViewHolder{
		TextView contentView;
	}

}
