package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.telnofen.gongdoocar.entity.ProductSpeValue;

import java.util.List;

/**
 * Click handler for the first column; keeps exactly one value checked per spec and records it.
 */
class SpecValueClickListenerOne implements View.OnClickListener {
	final ProductSpecAdapter outer;
	final List checkBoxes;
	final int position;

	SpecValueClickListenerOne(ProductSpecAdapter outer, List checkBoxes, int position) {
		this.outer = outer;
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
				outer.selectedValues[position] = outer.specs.get(position).getProductSpeValueList().get(clickedIndex);
				// 选择了某个value后，回调监听器方法
				if (outer.listener != null && outer.listener.get() != null) {
					// The selection is stored before the callback, so the listener sees updated
					// selectedValues.
					outer.listener.get().onSpecValueSelected(outer.specs.get(position).getProductSpeValueList().get(clickedIndex));
				}
			} else {
				((CheckBox) checkBoxes.get(i)).setChecked(false);
			}
		}
	}
}
