/*
 * Shows the configuration entries of the car held by the hosting CarDetailActivity as a list,
 * reading them once when the view is created.
 */
package com.telnofen.gongdoocar.car;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.adapters.ProPropertyAdapter;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;
import com.telnofen.gongdoocar.entity.ProPropertyValue;

import java.util.List;

public class CarConfigFragment extends BaseFragment {

    private List<ProPropertyValue> propertyValues;
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faragment_configuration, null);
        listView = (ListView) view.findViewById(R.id.listview_item);
        // The cast fails unless the host is a CarDetailActivity, and getCarDetail() must be ready
        // before this view is built.
        propertyValues = ((CarDetailActivity) getActivity()).getCarDetail().getProPropertyValue();
        ProPropertyAdapter adapter = new ProPropertyAdapter(getContext(), propertyValues);
        listView.setAdapter(adapter);
        return view;
    }
}
