/*
 * Full-screen picture viewer. It reads a start position and a JSON picture list from its intent
 * and parses the list into ProductPic objects. It then pages through them with one
 * ScalePicFragment per picture, opening at the start position.
 */
package com.telnofen.gongdoocar.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.util.JsonParser;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.entity.ProductPic;
import com.telnofen.gongdoocar.widget.ImagesScroll;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowBigPictrueActivity extends BaseFragmentActivity {

    private ImagesScroll viewPager;
    private List<ProductPic> productPics;
    private int startPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showbigpictrue);
        Intent intent = getIntent();
        // Defaults to the first picture when no position extra is sent.
        startPosition = intent.getIntExtra("position", 0);
        try {
            productPics = JsonParser.parseList(ProductPic.class,
                    new JSONArray(intent.getStringExtra("productPicList")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setupPager();
    }

    private void setupPager() {
        viewPager = (ImagesScroll) findViewById(R.id.viewPager_show_bigPic);
        PicPagerAdapter picPagerAdapter = new PicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(picPagerAdapter);
        // Set after the adapter so that the pager has pages to move to.
        viewPager.setCurrentItem(startPosition);
    }

    /**
     * The state adapter keeps only saved state for pages out of view and calls getItem again for a
     * new fragment when they return.
     */
    private class PicPagerAdapter extends FragmentStatePagerAdapter {
        public PicPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            // Each page gets its picture's image path; i runs from 0 to getCount() - 1.
            return new ScalePicFragment(productPics.get(i).getImgPath());
        }
        @Override
        public int getCount() {
            return productPics.size();
        }
    }

}
