/*
 * Runs the app's main screen: a left sliding menu, an advert carousel, a pull-to-refresh car list
 * and four service shortcuts. onCreate builds the menu and binds click listeners by id. It then
 * starts the version check, the first car page and the advert request, and restores a saved login
 * when none is active. The request tasks are given this activity, and showAds and showCustomer are
 * package-visible so classes in this package can call them. onResume refreshes the menu's customer
 * display, and back must be pressed twice within two seconds to exit.
 */
package com.telnofen.gongdoocar.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;
import app.api.CarApi;
import app.prefs.CustomerPrefs;
import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

import adapters.CarListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.about.QualityActivity;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.car.CarListActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.HomeAdvInfo;
import com.telnofen.gongdoocar.entity.HomeProductInfo;
import com.telnofen.gongdoocar.order.MyOrderListActivity;
import com.telnofen.gongdoocar.profile.ProfileCenterActivity;
import com.telnofen.gongdoocar.session.LoginActivity;
import com.telnofen.gongdoocar.setup.SetUpActivity;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.ImagesScroll;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {

    private SlidingMenu slidingMenu;
    private ImagesScroll imagesScroll;
    private LinearLayout dotContainer;
    private ImageView headImage;
    private TextView nameText;

    /**
     * These fields are package-visible, unlike the view fields above, so other classes in this
     * package can reach the car container, list and adapter.
     */
    LinearLayout carsContainer;
    PullToRefreshScrollView scrollView;
    List<HomeProductInfo> productList;
    CarListAdapter adapter;

    /**
     * Each id group gets this activity as its click listener. titleBackIds and serviceIds are
     * found in the content layout; menuIds are found in the menu layout.
     */
    private int[] titleBackIds = new int[]{R.id.title_back_btn};
    private int[] menuIds = new int[]{R.id.menu_all_models_name, R.id.menu_my_order,
            R.id.menu_profile, R.id.more, R.id.setup};
    private int[] serviceIds = new int[]{R.id.module_service_category1, R.id.module_service_category2,
            R.id.module_service_category3, R.id.module_service_category4};

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows it.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The menu is attached and its layout set before any menu view is looked up, since the
        // menu ids and the head and name views are all found through slidingMenu.
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.common_margins_12dp);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.common_margins_80dp);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.activity_home_leftmenu);

        for (int viewId : titleBackIds) {
            findViewById(viewId).setOnClickListener(this);
        }
        // Menu item ids are looked up on slidingMenu because they belong to the menu layout set
        // above.
        for (int menuId : menuIds) {
            slidingMenu.findViewById(menuId).setOnClickListener(this);
        }
        for (int viewId : serviceIds) {
            findViewById(viewId).setOnClickListener(this);
        }

        // initViews must follow setMenu because it finds headImage and nameText in the menu
        // layout. It also registers this activity as the scroll view's refresh listener.
        initViews();

        // 车型的显示
        carsContainer = (LinearLayout) findViewById(R.id.htmo_cars_listview);
        // The list must exist before loadCars runs, because its size is used as the request
        // offset.
        productList = new ArrayList<>();
        adapter = new CarListAdapter(this, productList);

        // The three requests start one after another without waiting, and each gets its own task
        // built with this activity.
        checkVersion();
        loadCars(false);
        loadAdverts();

        // A login saved by an earlier start is loaded again.
        CustomerPrefs.init(this);
        // The saved login is restored only for a guest with a positive saved customer id;
        // CustomerPrefs.init runs first so that the id is read after init.
        if (!isLoggedIn() && CustomerPrefs.getCustomerId() > 0) {
            ApiRequests.getInstance().getCustomer(CustomerPrefs.getCustomerId(), new RestoreCustomerTask(this, this));
        }
    }

    private void initViews() {
        imagesScroll = (ImagesScroll) findViewById(R.id.myvp);
        dotContainer = (LinearLayout) findViewById(R.id.vb);
        findViewById(R.id.title_rightBtn).setOnClickListener(this);
        findViewById(R.id.search_for).setOnClickListener(this);
        findViewById(R.id.call_for).setOnClickListener(this);
        headImage = (ImageView) slidingMenu.findViewById(R.id.imageView_head);
        headImage.setOnClickListener(this);
        nameText = (TextView) slidingMenu.findViewById(R.id.customer_name);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        scrollView.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the menu reflects a login or logout made on another
        // screen.
        showCustomer();
    }

    /** The side menu's head and name: the logged-in customer's, or the app's for a guest. */
    void showCustomer() {
        if (isLoggedIn()) {
            ImageLoaderHelper.displayUserHead(this, ApplicationData.mCustomer.getHeadPic(), headImage);
            // The real name is preferred; when CommonUtils.isEmpty reports it empty, the user name
            // is shown instead.
            if (!CommonUtils.isEmpty(ApplicationData.mCustomer.getRealName())) {
                nameText.setText(ApplicationData.mCustomer.getRealName());
            } else {
                nameText.setText(ApplicationData.mCustomer.getUserName());
            }
        } else {
            // A guest gets the default head image and the app name.
            headImage.setImageResource(R.mipmap.userhead);
            nameText.setText(R.string.app_name);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds one clickable image per advert. With no adverts the carousel is not set up, and
     * dotContainer keeps the visibility set in the layout.
     */
    void showAds(List<HomeAdvInfo> advs) {
        List<View> imagesList = new ArrayList<>();
        for (HomeAdvInfo adInfo : advs) {
            ImageView adImage = new ImageView(this);
            // Each image gets its own HomeAdvClickListener holding that advert, so the listener is
            // bound to the advert shown.
            adImage.setOnClickListener(new HomeAdvClickListener(this, adInfo));
            ImageLoaderHelper.displayImage(this, adInfo.getImgPath(), adImage);
            adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagesList.add(adImage);
        }
        if (imagesList.size() != 0) {
            // The carousel is given dotContainer, both dot images and slidingMenu. The container
            // is made visible only after setData has been called.
            imagesScroll.setData(this, imagesList, 4000, dotContainer,
                    R.layout.ad_bottom_item,
                    R.id.ad_item_v,
                    R.mipmap.dot_on,
                    R.mipmap.dot_off, slidingMenu);
            dotContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Shortcuts open their screens directly. Menu entries also call showContent to close the
        // menu after starting the next screen.
        switch (v.getId()) {
            case R.id.title_back_btn:
                slidingMenu.showMenu();
                break;
            case R.id.call_for:
                showCustomerServiceDialog();
                break;
            case R.id.search_for:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.module_service_category1:
                startActivity(new Intent(this, CarListActivity.class));
                break;
            case R.id.module_service_category2:
                startActivity(new Intent(this, CarsdealActivity.class));
                break;
            case R.id.module_service_category3:
                startActivity(new Intent(this, CarFittingActivity.class));
                break;
            case R.id.module_service_category4:
                startActivity(new Intent(this, QualityActivity.class));
                break;
            // The head, my-order and profile entries need a login; a guest is sent to
            // LoginActivity instead.
            case R.id.imageView_head:
                // 侧滑，用户头像
                if (isLoggedIn()) {
                    startActivity(new Intent(this, ProfileCenterActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                slidingMenu.showContent();
                break;
            case R.id.menu_all_models_name:
                // 侧滑，全部车型
                startActivity(new Intent(this, CarListActivity.class));
                slidingMenu.showContent();
                break;
            case R.id.menu_my_order:
                // 侧滑，我的订单
                if (isLoggedIn()) {
                    startActivity(new Intent(this, MyOrderListActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                slidingMenu.showContent();
                break;
            case R.id.menu_profile:
                // 侧滑，个人中心
                if (isLoggedIn()) {
                    startActivity(new Intent(this, ProfileCenterActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                slidingMenu.showContent();
                break;
            case R.id.more:
                startActivity(new Intent(this, MoreActivity.class));
                slidingMenu.showContent();
                break;
            case R.id.setup:
                startActivity(new Intent(this, SetUpActivity.class));
                slidingMenu.showContent();
                break;
        }
    }

    private void showCustomerServiceDialog() {
        // The title, message and both button labels come from string resources. Each button gets
        // its own listener built with this activity, and show is called only after both buttons
        // are set.
        AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
                .setTitle(getResources().getString(R.string.tip))
                .setCancelable(false)
                .setMessage(getString(R.string.customer_service_phone));
        builder.setNegativeButton(getString(R.string.cancel), new HomeNoOpClickListener(this));
        builder.setPositiveButton(getString(R.string.ok), new CallConfirmListener(this));
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here. Returning true consumes it, so
        // super.onKeyDown is not reached for that key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 退出应用程序
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.drop_out), Toast.LENGTH_SHORT).show();

                lastBackPressTime = System.currentTimeMillis();

                // The first press also closes the side menu if it is open.
                slidingMenu.showContent();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pulling from the top reloads from the start; pulling from the bottom appends the next
        // page.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            // 下拉刷新
            loadCars(true);
        }
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            // 上拉刷新
            loadCars(false);
        }
    }

    private void loadCars(boolean isRefresh) {
        // On refresh, both the data list and the container's views are emptied, so the offset
        // returns to 0 and the old rows are removed. Otherwise the offset is the number of items
        // held: with 10 loaded, the next call asks for 10 items from offset 10.
        if (isRefresh) {
            productList.clear();
            carsContainer.removeAllViews();
        }

        HomeProductsTask task = new HomeProductsTask(this, this);
        CarApi.getInstance().fetchHomeProducts(productList.size(), 10, task);
    }

    private void loadAdverts() {
        // Adverts are requested only from onCreate; a pull refresh does not reload them.
        HomeAdvTask task = new HomeAdvTask(this, this);
        CarApi.getInstance().fetchHomeAdverts(task);
    }

    private void checkVersion() {
        // The version check runs once per onCreate, and VersionCheckTask is given this activity.
        VersionCheckTask task = new VersionCheckTask(this, this);
        ApiRequests.getInstance().getVersionInfo(task);
    }
}
