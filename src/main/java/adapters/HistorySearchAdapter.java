/*
 * Shows a list of search-history strings, one TextView per row, and reuses inflated rows through a
 * HistoryViewHolder kept in each row's tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;

import java.util.List;

public class HistorySearchAdapter extends BaseAdapter {
	
	private Context context;
	private List<String> history;
	private LayoutInflater inflater;
	
	public HistorySearchAdapter(Context context,List<String> history){
		inflater = LayoutInflater.from(context);
		this.history = history;
		this.context = context;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return history != null ? history.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return history != null ? history.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		HistoryViewHolder holder;
		if(view == null){
			holder = new HistoryViewHolder();
			view = inflater.inflate(R.layout.adapter_history_search, null);
			holder.contentView = (TextView) view.findViewById(R.id.tv_content);
			view.setTag(holder);
		}
		else{
			holder = (HistoryViewHolder) view.getTag();
		}
			
		// Since getCount already returns zero for a null or empty list, this check is a second
		// guard before indexing into history.
		if(history != null && history.size() > 0){
			holder.contentView.setText(history.get(position));
		}
		
		return view;
	}
	
	class HistoryViewHolder{
		TextView contentView;
	}

}
