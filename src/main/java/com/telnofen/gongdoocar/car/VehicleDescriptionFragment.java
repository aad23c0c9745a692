/*
 * Builds its view in code rather than from a layout: a TextView padded by common_margins_12dp on
 * every side and filled once with the description of the host activity's loaded detail. The text
 * is set only when the view is created, so a later change to the detail shows only after the view
 * is created again.
 */
package com.telnofen.gongdoocar.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;

/**
 * Shows the loaded car detail's description text (the detail's first tab).
 */
public class VehicleDescriptionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.common_margins_12dp);
        view.setPadding(padding, padding, padding, padding);
        // Like CarConfigFragment, the host must be a CarDetailActivity whose detail is loaded.
        view.setText(((CarDetailActivity) getActivity()).getCarDetail().getDescription());
        return view;
    }
}
