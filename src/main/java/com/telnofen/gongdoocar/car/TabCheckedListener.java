/*
 * Maps each checked bottom radio tab to a detail fragment index: description 0, configuration 1,
 * purchase flow 2 and service assurance 3.
 */
package com.telnofen.gongdoocar.car;

import android.widget.RadioGroup;

import com.telnofen.gongdoocar.R;

/**
 * 底部Tab选择状态变更监听
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final CarDetailActivity activity;

    TabCheckedListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id is ignored, and the current fragment stays.
        switch (checkedId) {
            case R.id.vehicle_description:// 车型介绍
                activity.switchFragment(0);
                break;
            case R.id.configuration_details:// 配置详情
                activity.switchFragment(1);
                break;
            case R.id.purchase_flow:// 购车流程
                activity.switchFragment(2);
                break;
            case R.id.service_assurance:// 服务保障
                activity.switchFragment(3);
                break;
            default:
                break;
        }
    }
}
