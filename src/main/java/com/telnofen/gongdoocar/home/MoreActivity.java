/*
 * Shows a menu of information links: each of five items opens its own screen, and title-bar click
 * id 0 closes this one. onCreate makes this activity the click listener for every id in menuIds,
 * so those ids and the cases in onClick must match.
 */
package com.telnofen.gongdoocar.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.about.AboutActivity;
import com.telnofen.gongdoocar.about.AdvantageActivity;
import com.telnofen.gongdoocar.about.CarProcessActivity;
import com.telnofen.gongdoocar.about.OfflineOutletsActivity;
import com.telnofen.gongdoocar.about.ServerCenterActivity;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.widget.CommonTitle;

public class MoreActivity extends BaseActivity implements View.OnClickListener, CommonTitle.OnTitleClickListener {

    /**
     * Adding an entry needs both an id here and a case in onClick. An id with no matching case is
     * clickable but does nothing.
     */
    private int[] menuIds = new int[] {R.id.menu3_item_name, R.id.menu4_item_name, R.id.menu5_item_name,
            R.id.menu6_item_name, R.id.menu7_item_name};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        CommonTitle titleBar = (CommonTitle) findViewById(R.id.common_title);
        titleBar.setOnTitleClickListener(this);

        for (int menuId : menuIds) {
            findViewById(menuId).setOnClickListener(this);
        }
    }

    @Override
    public void onTitleClick(int clickId) {
        switch (clickId) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu3_item_name:
                startActivity(new Intent(this, OfflineOutletsActivity.class));
                break;
            case R.id.menu4_item_name:
                startActivity(new Intent(this, CarProcessActivity.class));
                break;
            case R.id.menu5_item_name:
                startActivity(new Intent(this, ServerCenterActivity.class));
                break;
            // Cases are matched by id, not by position: menu7 opens AdvantageActivity and menu6
            // opens AboutActivity, even though they appear in the other order here.
            case R.id.menu7_item_name:
                startActivity(new Intent(this, AdvantageActivity.class));
                break;
            case R.id.menu6_item_name:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }
}
