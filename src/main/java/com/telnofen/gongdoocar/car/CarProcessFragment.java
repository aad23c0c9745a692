/*
 * Shows the fixed car process page: the fragment only inflates its layout and holds no state or
 * logic.
 */
package com.telnofen.gongdoocar.car;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;

public class CarProcessFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_process, null);
    }
}
