package com.telnofen.gongdoocar.car;

import android.view.View;
import android.widget.CheckBox;

import com.telnofen.gongdoocar.entity.ValueModel;

import java.util.List;

/**
 * Single-choice handler: it checks the clicked box and clears the rest of its group.
 */
class StatusCheckListener implements View.OnClickListener {
    final CarFilterFragment fragment;
    final List checkBoxes;
    final String filterKey;
    final List values;

    StatusCheckListener(CarFilterFragment fragment, List checkBoxes, String filterKey, List values) {
        this.fragment = fragment;
        this.checkBoxes = checkBoxes;
        this.filterKey = filterKey;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        // The tag is the value index from addFilterGroup, which matches the box's position in
        // checkBoxes.
        int tag = (Integer) v.getTag();
        for (int m = 0; m < checkBoxes.size(); m++) {
            if (tag == m) {
                ((CheckBox) checkBoxes.get(m)).setChecked(true);
                // The group label decides which selection field is set; this class behaves the
                // same as the other two listeners.
                if ("车源类型".equals(filterKey)) {
                    fragment.selectedSourceType = (ValueModel) values.get(m);
                } else if ("状态".equals(filterKey)) {
                    fragment.selectedStatus = (ValueModel) values.get(m);
                } else if ("燃油".equals(filterKey)) {
                    fragment.selectedFuel = (ValueModel) values.get(m);
                }
            } else {
                ((CheckBox) checkBoxes.get(m)).setChecked(false);
            }
        }
    }
}
