/*
 * Lists the car products of one brand, taken from the CARBRANDID extra, and reloads them through
 * CarApi whenever the user picks a sort tab or applies a filter. Each reload clears the shared
 * products list, which also backs the adapter, then hands a new CarProductLoadTask to
 * fetchCarProducts. The plain load sends no filter or sort, while the sorted load sends the
 * current screenFilter and sortOrder. Because of this, a filter stays in effect across later
 * release-time toggles. Tapping a row opens CarDetailActivity with that product's ID.
 */
package com.telnofen.gongdoocar.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapters.CarProductAdapter;
import app.api.CarApi;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.entity.CarProduct;
import com.telnofen.gongdoocar.widget.CommonTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型展现及筛选页面
 */
public class CarProductListActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CommonTitle.OnTitleClickListener {

    private CommonTitle titleBar;

    private String brandId;// 品牌ID
    TextView tipsView;
    CarProductAdapter productAdapter;
    /**
     * Shared with the adapter, so clearing it here empties the list view too.
     */
    List<CarProduct> products;

    /**
     * Null until applyFilter is called.
     */
    private String screenFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carproductlist);
        titleBar = (CommonTitle) findViewById(R.id.common_title);
        titleBar.setOnTitleClickListener(this);
        brandId = getIntent().getStringExtra("CARBRANDID");

        products = new ArrayList<CarProduct>();
        productAdapter = new CarProductAdapter(this, products);
        tipsView = (TextView) findViewById(R.id.carproduct_listview_tips);

        listView = (ListView) findViewById(R.id.carproduct_listview);
        listView.setAdapter(productAdapter);
        listView.setOnItemClickListener(this);

        sortArrowImage = (ImageView) findViewById(R.id.release_time_imageview);
        drawerLayout = (DrawerLayout) findViewById(R.id.carproduct_drawer_layout);
        drawerContent = (RelativeLayout) findViewById(R.id.carproduct_drawer_content);
        // Created once and reused; each time the drawer opens, this same instance is put back into
        // the drawer content.
        screeningFragment = new CarFilterFragment();
        // 设置监听器
        for (int id : this.sortTabIds) {
            // sortTabIds is set by a field initializer, so it is already filled when onCreate runs
            // even though it is declared further down.
            findViewById(id).setOnClickListener(this);
        }
        loadProducts();
    }

    @Override
    public void onTitleClick(int itemIndex) {
        // Only title item 0 is handled; it closes the page.
        switch (itemIndex) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    ListView listView;

    /**
     * Sends the stored filter and sort order; the filter may still be null, and the order starts
     * as "d".
     */
    public void loadSortedProducts() {
        products.clear();
        CarProductLoadTask task = new CarProductLoadTask(this, this);
        CarApi.getInstance().fetchCarProducts(brandId, screenFilter, sortOrder, task);
    }

    /**
     * Ignores screenFilter and sortOrder without resetting them, so the next sorted load brings
     * both back.
     */
    public void loadProducts() {
        products.clear();
        CarProductLoadTask task = new CarProductLoadTask(this, this);
        CarApi.getInstance().fetchCarProducts(brandId, null, null, task);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CarDetailActivity.class);
        intent.putExtra("CARPRODUCTID", products.get(position).getID());
        startActivity(intent);
    }

    // --------------- 排序标签页面相关-----------------
    private ImageView sortArrowImage;// 发布时间旁边的箭头图标
    /**
     * Starts at "d", so the first tap on the release-time tab switches to "a" and shows the up
     * arrow.
     */
    private String sortOrder = "d";// 排序方式：d降序，a升序

    private int[] sortTabIds = new int[]{R.id.comprehensive_ranking_linearlayout,
            R.id.release_time_linearlayout, R.id.screening_linearlayout};// 排序标签ID

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comprehensive_ranking_linearlayout:// 综合排序
                loadProducts();
                break;
            case R.id.release_time_linearlayout:// 发布时间
                // Each tap flips the order and its arrow, then reloads with any filter still
                // applied.
                if ("d".equals(sortOrder)) {
                    sortOrder = "a";
                    sortArrowImage.setBackgroundResource(R.mipmap.up);
                } else {
                    sortOrder = "d";
                    sortArrowImage.setBackgroundResource(R.mipmap.down);
                }
                loadSortedProducts();
                break;
            case R.id.screening_linearlayout:// 筛选
                getSupportFragmentManager().beginTransaction().replace(R.id.carproduct_drawer_content,
                        screeningFragment).commit();
                drawerLayout.openDrawer(drawerContent);
                break;
            default:
                break;
        }
    }
    // ------------------------------------

    // --------------- 侧滑筛选界面相关-----------------
    private DrawerLayout drawerLayout;
    private RelativeLayout drawerContent;
    private CarFilterFragment screeningFragment;// 筛选界面

    // ------------------------------------

    @Override
    protected void onBroadcastReceived(int type, Intent intent) {
        // Every broadcast type closes the page after the base handling.
        super.onBroadcastReceived(type, intent);
        finish();
    }

    /**
     * 应用筛选条件过滤车型
     *
     * @param filter 过滤条件
     */
    public void applyFilter(String filter) {
        // Kept in the field so that later sorted reloads reuse it.
        screenFilter = filter;
        loadSortedProducts();
    }

}
