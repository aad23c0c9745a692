/*
 * Fills the car list screen's brand navigation strip once the brand list arrives. onSuccess stores
 * the list on CarListActivity, sizes the activity's three tab arrays to the brand count, inflates
 * one clickable item per brand into the tools layout, then highlights the first tab and sets up
 * the pager.
 */
package com.telnofen.gongdoocar.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.AllBrand;

import java.util.List;

import app.util.ImageLoaderHelper;

class BrandNavLoader extends ActivityAsyncTask<Void, Void, List<AllBrand>> {

    final CarListActivity activity;

    BrandNavLoader(CarListActivity activity, BaseFragmentActivity container) {
        super(container);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AllBrand> brandList) {

        activity.brandList = brandList;

        LinearLayout tools = (LinearLayout) activity.findViewById(R.id.tools);

        activity.tabTitles = new TextView[activity.brandList.size()];
        activity.tabIndicators = new View[activity.brandList.size()];
        activity.tabContents = new View[activity.brandList.size()];

        // 初始化品牌
        for (int i = 0; i < activity.brandList.size(); i++) {
            View item_navigation = activity.inflater.inflate(
                    R.layout.carlist_item_nav_layout, null);
            // The view id is the brand's position in brandList, so items that share one click
            // listener can still be told apart.
            item_navigation.setId(i);
            item_navigation.setOnClickListener(activity.tabClickListener);
            TextView car_text = (TextView) item_navigation.findViewById(R.id.car_text);
            car_text.setText(activity.brandList.get(i).getName());
            ImageView car_image = (ImageView) item_navigation.findViewById(R.id.car_image);
            ImageLoaderHelper.displayImage(activity, activity.brandList.get(i).getImgPath(), car_image);
            tools.addView(item_navigation);
            activity.tabTitles[i] = car_text;
            // The same item view goes into both tabIndicators and tabContents at index i, beside
            // the title held in tabTitles.
            activity.tabIndicators[i] = item_navigation;
            activity.tabContents[i] = item_navigation;
        }

        // Runs after the loop so every tab array slot is filled before any tab is highlighted.
        activity.highlightTab(0);
        activity.initPager();
    }
}
