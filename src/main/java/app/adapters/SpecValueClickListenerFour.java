package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.telnofen.gongdoocar.entity.ProductSpeValue;

import java.util.List;

/**
 * Click handler for the fourth column, with the same selection rules as the first.
 */
class SpecValueClickListenerFour implements View.OnClickListener {
	final ProductSpecAdapter outer;
	final List checkBoxes;
	final int position;

	SpecValueClickListenerFour(ProductSpecAdapter outer, List checkBoxes, int position) {
		this.outer = outer;
		this.checkBoxes = checkBoxes;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The absolute value index, matching the box's index in the shared checkBoxes list.
		int clickedIndex = (Integer) v.getTag();
		for (int i = 0; i < checkBoxes.size(); i++) {
			if (clickedIndex == i) {
				((CheckBox) checkBoxes.get(i)).setChecked(true);
				outer.selectedValues[position] = outer.specs.get(position).getProductSpeValueList().get(clickedIndex);
				if (outer.listener != null && outer.listener.get() != null) {
					// Only reached when a listener is set and still referenced.
					outer.listener.get().onSpecValueSelected(outer.specs.get(position).getProductSpeValueList().get(clickedIndex));
				}
			} else {
				((CheckBox) checkBoxes.get(i)).setChecked(false);
			}
		}
	}
}
