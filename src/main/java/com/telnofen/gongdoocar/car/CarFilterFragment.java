/*
 * Builds the car product filter drawer: three groups of checkboxes (source type, status, fuel)
 * drawn from a CarProductFilterModel. When no model is held yet, renderFilters asks CarApi for it,
 * and CarFilterLoadTask stores it here and draws the groups; otherwise the groups are drawn from
 * the held model. The selected* fields hold one value per group. OK joins their IDs into a quoted,
 * comma-separated string for CarProductListActivity.applyFilter, Clear rebuilds the groups and
 * drops the values, and Cancel only closes the drawer.
 */
package com.telnofen.gongdoocar.car;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;
import com.telnofen.gongdoocar.entity.CarProductFilterModel;
import com.telnofen.gongdoocar.entity.ValueModel;

import java.util.ArrayList;
import java.util.List;

import app.api.CarApi;

public class CarFilterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These labels are shown as group titles and are also handed to each checkbox listener to name
     * the group.
     */
    private static final String sourceTypeKey = "车源类型";
    private static final String statusKey = "状态";
    private static final String fuelKey = "燃油";
    private LayoutInflater inflater;
    /**
     * Package-private so CarFilterLoadTask can store the fetched model; a non-null value lets
     * renderFilters skip the network call.
     */
    CarProductFilterModel filterModel;
    private DrawerLayout drawerLayout;
    private RelativeLayout drawerContent;
    private View cancelText;
    /**
     * Read only when OK is pressed and set to null by Clear; each null group adds nothing to the
     * ID string.
     */
    ValueModel selectedSourceType, selectedStatus, selectedFuel;
    LinearLayout filterContainer;
    private Button clearButton, okButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fiter, null);
        this.inflater = inflater;
        bindViews(view);
        renderFilters();
        return view;
    }

    /**
     * The drawer and its content are looked up in the hosting activity's layout rather than this
     * fragment's view, so the host must contain both ids.
     */
    private void bindViews(View view) {
        cancelText = view.findViewById(R.id.tvTextCancel);
        cancelText.setOnClickListener(this);
        filterContainer = (LinearLayout) view.findViewById(R.id.carprocuct_fiter_linearlayout);
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.carproduct_drawer_layout);
        drawerContent = (RelativeLayout) getActivity().findViewById(R.id.carproduct_drawer_content);
        clearButton = (Button) view.findViewById(R.id.btnClear);
        clearButton.setOnClickListener(this);
        // ok
        okButton = (Button) view.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
    }

    private void renderFilters() {
        if (filterModel != null) {
            filterContainer.removeAllViews();
            // 车源类型：：
            addFilterGroup(sourceTypeKey, filterModel.getCheyuanList());
            // 状态
            addFilterGroup(statusKey, filterModel.getZhuangtaiList());
            // 燃油
            addFilterGroup(fuelKey, filterModel.getRanyouList());

        } else {
            // Drawing is deferred to CarFilterLoadTask.onSuccess; the cast requires the host to be
            // a CarProductListActivity.
            CarFilterLoadTask task = new CarFilterLoadTask(this, (CarProductListActivity) getActivity());
            CarApi.getInstance().fetchFilterModel(task);
        }

    }

    /**
     * Adds one titled group to filterContainer, laying its values out three to a row, with each
     * checkbox's tag set to its index in values. Every checkbox in the group shares the one
     * checkBoxes list, which keeps growing while rows are built, so a listener sees all of the
     * group's boxes by the time it is clicked.
     */
    void addFilterGroup(final String filterKey, final List<ValueModel> values) {

        View row = inflater.inflate(R.layout.adapter_filter_item, null);
        ((TextView) row.findViewById(R.id.type_item)).setText(filterKey);
        final int N = values.size();
        LinearLayout type_linearlayout = (LinearLayout)
                row.findViewById(R.id.type_linearlayout);
        View the_gridview_item;
        List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
        // i is the index of the row's first value. With 5 values, rows start at 0 and 3; the
        // second row shows values 3 and 4 and hides its third box.
        for (int i = 0; i < N; i += 3) {
            the_gridview_item = inflater.inflate(R.layout.adapter_fitter_gridview_item, type_linearlayout, false);
            the_gridview_item.setId(i);
            CheckBox c1 = (CheckBox) the_gridview_item.findViewById(R.id.checkbox1);
            CheckBox c2 = (CheckBox) the_gridview_item.findViewById(R.id.checkbox2);
            CheckBox c3 = (CheckBox) the_gridview_item.findViewById(R.id.checkbox3);
            for (int k = 0; k < 3; k++) {

                ValueModel value = null;

                // Indexes past the end of values leave value null, which the else branch treats as
                // an empty slot; a null entry in the list is hidden the same way.
                try {
                    value = values.get(i + k);
                } catch (IndexOutOfBoundsException e) {
                }

                if (value != null) {
                    switch (k) {
                        case 0:
                            c1.setText(value.getValue());
                            c1.setVisibility(View.VISIBLE);
                            c1.setTag(i + k);
                            checkBoxes.add(c1);
                            // The listener picks the field to set from filterKey.
                            c1.setOnClickListener(new FilterCheckListener(this, checkBoxes, filterKey, values));
                            break;
                        case 1:
                            c2.setText(value.getValue());
                            c2.setVisibility(View.VISIBLE);
                            c2.setTag(i + k);
                            checkBoxes.add(c2);
                            c2.setOnClickListener(new FilterCheckListener(this, checkBoxes, filterKey, values));
                            break;
                        case 2:
                            c3.setText(value.getValue());
                            c3.setVisibility(View.VISIBLE);
                            c3.setTag(i + k);
                            checkBoxes.add(c3);
                            c3.setOnClickListener(new FilterCheckListener(this, checkBoxes, filterKey, values));
                            break;
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the box's layout space in the row.
                    switch (k) {
                        case 0:
                            c1.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            c2.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            c3.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

            }
            type_linearlayout.addView(the_gridview_item);
        }
        filterContainer.addView(row);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvTextCancel:
                drawerLayout.closeDrawer(drawerContent);
                break;
            // Rebuilding the groups replaces every checkbox with a newly inflated one, which
            // removes the ticked boxes from the screen.
            case R.id.btnClear:
                filterContainer.removeAllViews();
                // 车源类型：：
                addFilterGroup(sourceTypeKey, filterModel.getCheyuanList());
                // 状态
                addFilterGroup(statusKey, filterModel.getZhuangtaiList());
                // 燃油
                addFilterGroup(fuelKey, filterModel.getRanyouList());

                selectedSourceType = null;
                selectedStatus = null;
                selectedFuel = null;
                break;
            case R.id.btnOk:

                drawerLayout.closeDrawer(drawerContent);

                // Builds a list such as '3','7' for a source type with ID 3 and a fuel with ID 7:
                // each selection adds a quoted ID and a comma.
                String ids = "";

                if (selectedSourceType != null) {
                    ids += "'" + selectedSourceType.getID() + "',";
                }

                if (selectedStatus != null) {
                    ids += "'" + selectedStatus.getID() + "',";
                }

                if (selectedFuel != null) {
                    ids += "'" + selectedFuel.getID() + "',";
                }

                // With nothing selected the empty filter is applied, which clears the last one.
                if (ids.length() > 0) {
                    // Drops only the trailing comma added by the last selection.
                    ids = ids.substring(0, ids.length() - 1);
                }
                ((CarProductListActivity) getActivity()).applyFilter(ids);

                break;
        }
    }

    /**
     * @return the selectedStatus
     */
    public ValueModel getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * @return the selectedSourceType
     */
    public ValueModel getSelectedSourceType() {
        return selectedSourceType;
    }

    /**
     * @return the selectedFuel
     */
    public ValueModel getSelectedFuel() {
        return selectedFuel;
    }

}
