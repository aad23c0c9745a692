/*
 * Receives the fetched filter model for CarFilterFragment, keeps it on the fragment and redraws
 * the three filter groups from it.
 */
package com.telnofen.gongdoocar.car;

import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.CarProductFilterModel;

class CarFilterLoadTask extends ActivityAsyncTask<Void, Void, CarProductFilterModel> {

    final CarFilterFragment filter;

    CarFilterLoadTask(CarFilterFragment fragment, BaseFragmentActivity container) {
        super(container);
        this.filter = fragment;
    }

    @Override
    public void onSuccess(CarProductFilterModel filterModel) {
        // Storing the model first lets later renderFilters and Clear calls reuse it instead of
        // fetching again.
        filter.filterModel = filterModel;
        // Removing existing views first keeps the groups from appearing twice.
        filter.filterContainer.removeAllViews();
        // 车源类型：：
        filter.addFilterGroup("车源类型", filter.filterModel.getCheyuanList());
        // 状态
        filter.addFilterGroup("状态", filter.filterModel.getZhuangtaiList());
        // 燃油
        filter.addFilterGroup("燃油", filter.filterModel.getRanyouList());
    }
}
