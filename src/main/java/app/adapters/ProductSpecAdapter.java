/*
 * Shows one row per ProductSpe: its name, then its values as checkboxes, four to each inflated
 * grid row. selectedValues holds one chosen ProductSpeValue per spec, indexed by list position.
 * populateValues rebuilds a row's checkboxes on every getView and ticks the box whose value is
 * that spec's entry. Each box carries its value index as a tag and a SpecValueClickListener built
 * from this adapter, the spec's boxes and the spec position. Callers read the choices through
 * getSelectedValues or register an OnSpecValueSelectedListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ProductSpe;
import com.telnofen.gongdoocar.entity.ProductSpeValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 汽车各个型号规格的适配器
 *
 */
public class ProductSpecAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<ProductSpe> specs;
	private ProductSpe currentSpec;
	/**
	 * Has one slot per spec and is sized once from the list length in the constructor; a null slot
	 * means no value has been chosen for that spec.
	 */
	ProductSpeValue[] selectedValues;
	/**
	 * Held weakly so that the adapter does not keep the listener alive; it stays null until
	 * setOnSpecValueSelectedListener is called.
	 */
	WeakReference<OnSpecValueSelectedListener> listener;

	public ProductSpecAdapter(Context c, List<ProductSpe> specs) {
		this.inflater = LayoutInflater.from(c);
		this.specs = specs;
		selectedValues = new ProductSpeValue[specs.size()];
	}

	@Override
	public int getCount() {
		return specs != null ? specs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return specs != null ? specs.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpecViewHolder holder;
		if (convertView == null) {
			holder = new SpecViewHolder();
			convertView = inflater.inflate(R.layout.adapter_listview_item, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.type_item);
			holder.valuesLayout = (LinearLayout) convertView.findViewById(R.id.car_spec_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (SpecViewHolder) convertView.getTag();
		}

		if (specs != null && specs.size() > 0) {
			currentSpec = specs.get(position);
			holder.typeText.setText(currentSpec.getSpeName());
			populateValues(holder.valuesLayout,position);
		}

		return convertView;
	}
	
	/**
	 * 动态填充数据的layout
	 * @param valuesLayout
	 */
	private void populateValues(LinearLayout valuesLayout,int position) {
		// A recycled row still holds the previous spec's grid rows, so they are cleared before
		// rebuilding.
		valuesLayout.removeAllViews();
		List<CheckBox> checkboxs = new ArrayList<CheckBox>();
		final int boxesPerRow = 4;
		int valueCounts = currentSpec.getProductSpeValueList().size();
		
		// Each pass fills one grid row with up to four values. With 6 values, i takes 0 and 4, so
		// the first row holds values 0 to 3 and the second holds values 4 and 5.
		for (int i = 0; i < valueCounts; i += boxesPerRow) {
			LinearLayout gridviewItem = (LinearLayout) inflater.inflate(R.layout.adapter_gridview_item, valuesLayout, false);
			CheckBox one = (CheckBox) gridviewItem.findViewById(R.id.checkbox1);
			CheckBox two = (CheckBox) gridviewItem.findViewById(R.id.checkbox2);
			CheckBox three = (CheckBox) gridviewItem.findViewById(R.id.checkbox3);
			CheckBox four = (CheckBox) gridviewItem.findViewById(R.id.checkbox4);
			
			for (int j = 0; j < boxesPerRow; j++) {
				ProductSpeValue value = null;
				// Indexes past the list's end throw, which leaves value null so that slot is
				// hidden.
				try {
					value = currentSpec.getProductSpeValueList().get(i+j);
				} catch(IndexOutOfBoundsException e) {
					
				} 
				
				if (value != null) {
					switch (j) {
					case 0:
						one.setText(value.getValue());
						one.setVisibility(View.VISIBLE);
						// The tag holds the absolute value index i+j, and the final loop uses it
						// to find which value a box stands for.
						one.setTag(i+j);
						checkboxs.add(one);
						// All listeners share the one checkboxs list, which keeps growing through
						// the loop, so a later click sees every box of this spec.
						one.setOnClickListener(new SpecValueClickListener(this, checkboxs, position));
						break;
					case 1:
						two.setText(value.getValue());
						two.setVisibility(View.VISIBLE);
						two.setTag(i+j);
						checkboxs.add(two);
						two.setOnClickListener(new SpecValueClickListener(this, checkboxs, position));
						break;
					case 2:
						three.setText(value.getValue());
						three.setVisibility(View.VISIBLE);
						three.setTag(i+j);
						checkboxs.add(three);
						three.setOnClickListener(new SpecValueClickListener(this, checkboxs, position));
						break;
					case 3:
						four.setText(value.getValue());
						four.setVisibility(View.VISIBLE);
						four.setTag(i+j);
						checkboxs.add(four);
						four.setOnClickListener(new SpecValueClickListener(this, checkboxs, position));
						break;
					default:
						break;
					}
				} else {
					switch (j) {
					case 0:
						// INVISIBLE keeps the empty slot's space in the layout, unlike GONE.
						one.setVisibility(View.INVISIBLE);
						break;
					case 1:
						two.setVisibility(View.INVISIBLE);
						break;
					case 2:
						three.setVisibility(View.INVISIBLE);
						break;
					case 3:
						four.setVisibility(View.INVISIBLE);
						break;
					}
				}
			}
			
			valuesLayout.addView(gridviewItem);
		}
		// A row drawn again shows the value already selected for its spec.
		for (CheckBox box : checkboxs) {
			// The comparison is by reference, so a box is ticked only when its value is the very
			// object stored in selectedValues.
			box.setChecked(currentSpec.getProductSpeValueList().get((Integer) box.getTag()) == selectedValues[position]);
		}
	}
	
	/**
	 * Returns the adapter's own array rather than a copy, so it reflects later selections and a
	 * caller's writes reach the adapter.
	 */
	public ProductSpeValue[] getSelectedValues() {
		return selectedValues;
	}
	
	/**
	 * 如果外部需要知道选中的规格值，必须设置当前类对象监听类，该方法将监听器设置好
	 * @param listener
	 */
	public void setOnSpecValueSelectedListener(OnSpecValueSelectedListener listener) {
		this.listener = new WeakReference<OnSpecValueSelectedListener>(listener);
	}

	class SpecViewHolder {
		TextView typeText;
		LinearLayout valuesLayout;
	}
	
	/**
	 * 监听器类，在选择规格值后回调该方法
	 *
	 */
	public interface OnSpecValueSelectedListener {
		/**
		 * 当选择规格值后调用该方法，可以取得这个规格值
		 * @param value
		 */
		void onSpecValueSelected(ProductSpeValue value);
	}
}
