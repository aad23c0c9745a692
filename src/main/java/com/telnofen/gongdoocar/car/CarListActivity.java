/*
 * Lists all brands as a pager of car grids beside a scrolling column of tabs. onCreate prepares
 * the adapter and asks CarApi for every brand through BrandNavLoader. brandList starts empty, so
 * the pager has no pages until the list is filled. Each page is a CarGridFragment given the brand
 * name and its child list as JSON. highlightTab and scrollToTab mark the selected tab and centre
 * it in the tab column, and any broadcast closes the screen.
 */
package com.telnofen.gongdoocar.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.entity.AllBrand;
import com.telnofen.gongdoocar.widget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

import app.api.CarApi;
import app.util.JsonParser;

/**
 * 所有品牌界面
 *
 */
public class CarListActivity extends BaseFragmentActivity implements CommonTitle.OnTitleClickListener {
    List<AllBrand> brandList;
    TextView tabTitles[];
    View tabIndicators[];
    View tabContents[];
    LayoutInflater inflater;
    ViewPager pager;
    private ScrollView toolsScroll;
    private CommonTitle commonTitle;

    /**
     * Both heights are measured lazily and cached, where 0 means not yet measured.
     */
    private int viewportHeight = 0;
    private int halfHeight = 0;
    int selectedTab = 0;
    private BrandPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist);

        commonTitle = (CommonTitle)findViewById(R.id.common_title);
        commonTitle.setOnTitleClickListener(this);

        toolsScroll = (ScrollView) findViewById(R.id.tools_scrlllview);
        pagerAdapter = new BrandPagerAdapter(getSupportFragmentManager());
        inflater = LayoutInflater.from(this);
        loadBrands();
    }

    @Override
    public void onTitleClick(int pos) {

        switch (pos){
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Attaches the adapter and the page listener; since getCount reads brandList, the list must
     * already be set when this runs.
     */
    final void initPager() {
        pager = (ViewPager) findViewById(R.id.goods_pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageChangeListener);
    }

    public void loadBrands() {
        // A fresh empty list replaces any earlier one before the request is sent, so getCount
        // returns 0 rather than counting old brands.
        brandList = new ArrayList<>();
        BrandNavLoader loader = new BrandNavLoader(this, this);
        CarApi.getInstance().fetchAllBrands(loader);

    }

    /**
     * Resets every other tab to a transparent background and black text, then marks the chosen
     * one; tabTitles and tabIndicators must be the same length, with index in range.
     */
    final void highlightTab(int index) {
        for (int i = 0; i < tabTitles.length; i++) {
            if (i != index) {
                tabTitles[i].setBackgroundResource(android.R.color.transparent);
                tabTitles[i].setTextColor(Color.BLACK);
                tabIndicators[i].setBackgroundResource(android.R.color.transparent);
            }
        }

        tabTitles[index].setBackgroundResource(android.R.color.white);
        tabTitles[index].setTextColor(0xffff5d5e);
        tabIndicators[index].setBackgroundResource(android.R.color.white);
    }

    final void scrollToTab(int index) {
        // Centres the tab: with top 900, height 100 and a viewport of 800, top = 900 - 400 + 50 =
        // 550, so the tab's middle at 950 sits at 550 + 400.
        int top = tabContents[index].getTop() - getHalfHeight() + getViewHeight(tabContents[index]) / 2;
        toolsScroll.smoothScrollTo(0, top);
    }

    private int getHalfHeight() {
        if (halfHeight == 0) {
            halfHeight = getViewportHeight() / 2;
        }

        return halfHeight;
    }

    private int getViewportHeight() {
        // A zero result is not cached, so the measurement is retried until the scroll view has
        // been laid out.
        if (viewportHeight == 0) {
            viewportHeight = toolsScroll.getBottom() - toolsScroll.getTop();
        }

        return viewportHeight;
    }

    private int getViewHeight(View view) {
        return view.getBottom() - view.getTop();
    }

    View.OnClickListener tabClickListener = new TabClickListener(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    private class BrandPagerAdapter extends FragmentPagerAdapter {
        public BrandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            CarGridFragment fragment = new CarGridFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TYPENAME", brandList.get(index).getName());
            bundle.putString("CARSLIST",
                    JsonParser.toJson(brandList.get(index).getBrandChildList()).toString());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return brandList.size();
        }
    }

    @Override
    protected void onBroadcastReceived(int type, Intent intent) {
        super.onBroadcastReceived(type, intent);
        finish();
    }
}
