/*
 * Fragment that shows the service assurance page as a fixed layout, with no data bound to it.
 */
package com.telnofen.gongdoocar.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;

/**
 * 服务保障页面
 */
public class ServiceAssuranceFragment extends BaseFragment {

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not applied.
        return inflater.inflate(R.layout.fragment_service_assurance, null);
    }

}
