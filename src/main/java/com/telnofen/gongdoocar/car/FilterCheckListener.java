/*
 * Handles clicks on one filter group of CarFilterFragment. Besides toggling the boxes, it stores
 * the ValueModel at the clicked index in the fragment field that matches the group's label.
 */
package com.telnofen.gongdoocar.car;

import android.view.View;
import android.widget.CheckBox;

import com.telnofen.gongdoocar.entity.ValueModel;

import java.util.List;

/**
 * Makes a group single-choice: the clicked box is checked and every other box in the group is
 * unchecked.
 */
class FilterCheckListener implements View.OnClickListener {

    final CarFilterFragment fragment;
    final List checkBoxes;
    final String filterKey;
    /**
     * Parallel to checkBoxes: entry m is the ValueModel behind box m, so both lists need the same
     * order and length.
     */
    final List values;

    FilterCheckListener(CarFilterFragment fragment, List checkBoxes, String filterKey, List values) {
        this.fragment = fragment;
        this.checkBoxes = checkBoxes;
        this.filterKey = filterKey;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        // The tag is the value index set in addFilterGroup, and it lines up with positions in
        // checkBoxes.
        int tag = (Integer) v.getTag();
        for (int m = 0; m < checkBoxes.size(); m++) {
            if (tag == m) {
                ((CheckBox) checkBoxes.get(m)).setChecked(true);
                // The field is chosen by the group label, so this one listener works for any
                // group.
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
