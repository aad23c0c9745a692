/*
 * Handles a click on one value box of a spec shown by ProductSpecAdapter. It checks the clicked
 * box, unchecks the rest of checkBoxes, writes the matching ProductSpeValue into the adapter's
 * selectedValues slot for position, and then calls the adapter's listener if that reference still
 * holds one.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.telnofen.gongdoocar.entity.ProductSpeValue;

import java.util.List;

/**
 * Click handler for a spec value's box; keeps exactly one value checked per spec and records it.
 */
class SpecValueClickListener implements View.OnClickListener {
	final ProductSpecAdapter adapter;
	final List checkBoxes;
	/**
	 * Index into both adapter.specs and adapter.selectedValues, so it must be below the size of
	 * each.
	 */
	final int position;

	SpecValueClickListener(ProductSpecAdapter adapter, List checkBoxes, int position) {
		this.adapter = adapter;
		this.checkBoxes = checkBoxes;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The tag is the absolute value index, which equals the box's index in checkBoxes.
		int clickedIndex = (Integer) v.getTag();
		for (int i = 0; i < checkBoxes.size(); i++) {
			if (clickedIndex == i) {
				((CheckBox) checkBoxes.get(i)).setChecked(true);
				// 用户选择了一个规格值后，将此规格值存入selectedValues
				adapter.selectedValues[position] = adapter.specs.get(position).getProductSpeValueList().get(clickedIndex);
				// 选择了某个value后，回调监听器方法
				if (adapter.listener != null && adapter.listener.get() != null) {
					// The selection is stored before the callback, so the listener sees updated
					// selectedValues.
					adapter.listener.get().onSpecValueSelected(adapter.specs.get(position).getProductSpeValueList().get(clickedIndex));
				}
			} else {
				((CheckBox) checkBoxes.get(i)).setChecked(false);
			}
		}
	}
}
