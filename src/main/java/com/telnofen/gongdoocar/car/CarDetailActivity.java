/*
 * Shows one car product, identified by the "CARPRODUCTID" extra, and lets the user pick a spec
 * combination, buy it, collect it or share it. Each onResume clears the previous selection and
 * asks CarApi for the detail again, with CarDetailLoadTask as the callback. Until carDetail is
 * set, most actions do nothing or only send a guest to login. The spec popup reports back through
 * onSpecConfirmed, which maps the chosen values to one SpeProduct ID that submitPurchase sends to
 * addCar. Scrolling moves the tab strip between two parents, and the tabs swap four detail
 * fragments in one container.
 */
package com.telnofen.gongdoocar.car;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.CarDetail;
import com.telnofen.gongdoocar.entity.ProductSpeValue;
import com.telnofen.gongdoocar.entity.SpeProduct;
import com.telnofen.gongdoocar.session.LoginActivity;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;
import com.telnofen.gongdoocar.widget.ImagesScroll;
import com.telnofen.gongdoocar.widget.MyScrollView;
import com.telnofen.gongdoocar.widget.scrollcontainer.ScrollViewContainer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

import app.api.CarApi;
import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

/**
 * 商品详情界面
 *
 */
public class CarDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener,
        CarSpecPopup.SpecSelectListener,
        CommonTitle.OnTitleClickListener,
        MyScrollView.OnScrollListener,
        ScrollViewContainer.OnAutoScrollCompleteListener{

    /**
     * Spec picker layout, made visible before the popup is shown, whether from the select row or
     * from an incomplete purchase.
     */
    private LinearLayout allChoiceLayout = null;
    /**
     * Picture page on screen, kept in step by the pager listener in initViews and reset to 0
     * whenever new pictures are loaded.
     */
    int currentPicPosition = 0;
    /**
     * Price string of the last matched SpeProduct; it stays empty until a spec choice matches one.
     */
    String selectedPrice = "";

    private FrameLayout fragmentContainer;

    private RadioGroup radioGroup;
    private MyScrollView scrollView;

    private ScrollViewContainer scrollContainer;   //下拉详情页面大布局
    private Fragment vehicleDescriptionFragment;
    private  Fragment configurationFragment;
    private  Fragment purchaseFlowFragment;
    private  Fragment serviceAssuranceFragment;
    private RadioButton vehicleDescriptionRadio;
    private RadioButton configurationRadio;
    private RadioButton purchaseFlowRadio;
    private RadioButton serviceAssuranceRadio;
    private LinearLayout dotLayout;
    ImageView collectImage;

    private LinearLayout rgItemTable;

    /**
     * Bottom edge of the tab strip, read when the window gains focus; any scroll position at or
     * past it pins the strip.
     */
    private int bottomOffset;
    private RelativeLayout boutiqueDtlMore;
    private RelativeLayout linearOne;

    private Button confirmPurchaseButton;
    //车辆标题名称
    private TextView carNameText;
    //车型款式
    private TextView colorText;
    //车型主图集合
    private ArrayList<View> productPicViews;

    private String carProductId;

    //在售商品库存
    private TextView inStockText;

    /**
     * Values from the last spec confirmation, in popup order. Null entries are allowed and are
     * skipped when building the match key; the field is reset to null on every resume.
     */
    ProductSpeValue[] selectedValues;

    //选中车型ID
    private String selectedProductId;

    /**
     * 详情车辆详细信息
     */
    CarDetail carDetail;

    //车辆售价
    private TextView googdooPriceText;
    //市场价格
    private TextView marketPriceText;
    private TextView letterIntentText;
    //选择车型布局
    private LinearLayout selectTypeLayout;
    //销量
    private TextView salesText;
    //车型图片滚动控件
    private ImagesScroll imagesScroll;

    private CommonTitle commonTitle;

    /**
     * Built only by showSpecSelector, so both the select row and submitPurchase rely on that
     * method having run with a loaded detail.
     */
    private CarSpecPopup specPopup;

    private ShareBoardlistener shareBoardListener = new CarShareBoardListener(this);

    /**
     * Creates the four tab fragments and hooks tab changes to TabCheckedListener; it must run
     * before switchFragment, which only reuses these instances.
     */
    final void initFragments(){
        vehicleDescriptionFragment = new VehicleDescriptionFragment();
        configurationFragment = new CarConfigFragment();
        purchaseFlowFragment = new CarProcessFragment();
        serviceAssuranceFragment = new ServiceAssuranceFragment();

        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardetail);

        // A missing extra leaves carProductId null, and that null is then sent with every detail
        // request.
        carProductId = getIntent().getStringExtra("CARPRODUCTID");

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //清除上一次选中类型
        selectedProductId = "";
        selectedValues = null;
        colorText.setText(R.string.select_type);

        // Fetched on every resume, not just the first, so returning from login or another screen
        // reloads the detail, with refresh set to false.
        loadCarDetail(false);
    }

    @Override
    public void onTitleClick(int pos) {
        // Title position 0 closes the screen and position 1 opens the share board; any other
        // position is ignored.
        switch (pos){
            case 0:
                finish();
                break;
            case 1:
                showShareBoard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    UMShareListener umShareListener = new CarShareListener(this);

    private void showShareBoard(){
        SHARE_MEDIA[] shareMediaList = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,
                SHARE_MEDIA.EMAIL,SHARE_MEDIA.SMS};

        // Limits the share board to these seven targets; the target the user chooses is passed to
        // shareBoardListener.
        new ShareAction(this).setDisplayList(shareMediaList)
                .setShareboardclickCallback(shareBoardListener).open();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_purchase:
                // Before the detail has loaded, only a guest's tap does anything: it opens login.
                if(carDetail != null || !isLoggedIn())
                    submitPurchase();
                break;
            case R.id.collect:
                // An item that is already collected asks for confirmation first; any other item is
                // added straight away. A tap before the detail has loaded does nothing.
                if(carDetail == null)
                    break;
                if(carDetail.isCollect()){
                    showCollectDialog();
                } else
                    addCollect();
                break;
            case R.id.select_type:
                // Opening the picker needs both the loaded detail and the specPopup built by
                // showSpecSelector.
                if(carDetail == null)
                    break;
                setViewVisibility(allChoiceLayout, 0);
                specPopup.show(v);
                break;
            default:
                break;
        }
    }

    /**
     * Three outcomes, checked in order: a guest is sent to login, an incomplete choice reopens the
     * picker with a prompt, and otherwise the matched product goes to addCar with AddCarTask as
     * the callback.
     */
    private void submitPurchase(){
        if(!isLoggedIn()){
            startActivity(new Intent(this, LoginActivity.class));

        } else if(CommonUtils.isEmpty(selectedProductId)
                || selectedValues == null || selectedValues.length != carDetail.getProductSpeList().size()) {
            // Incomplete means no matched product ID, no confirmed values, or a confirmed array
            // whose length differs from the spec group count, such as an array of 1 when the car
            // has 2 groups.
            setViewVisibility(allChoiceLayout, 0);
            specPopup.show(confirmPurchaseButton);
            Toast.makeText(this, getString(R.string.please_select),
                    Toast.LENGTH_SHORT).show();

        } else {
            AddCarTask task = new AddCarTask(this, this);
            // mCustomer and carDetail are both non-null here: guests took the first branch, and
            // both callers reach this point only once a detail has been loaded.
            CarApi.getInstance().addCar(ApplicationData.mCustomer.getID(),
                    carDetail.getID(), "1", selectedProductId, task);
        }
    }

    /**
     * 商品规格选择弹出窗口回调方法
     */
    @Override
    public void onSpecConfirmed(ProductSpeValue[] selected, boolean isBuy){
        // Stored before matching, so a choice that matches no product still passes the null and
        // length checks in submitPurchase; only the empty product ID sends it back to the picker.
        selectedValues = selected;

        String selectValueNames = "";
        // For SVIDs 3 and 7, in array order, the key becomes "|3|7|" and is compared with each
        // SpeProduct's SID; the names build "Red/Auto/" for the label in the same pass.
        String selectValueIds = "|";

        for(ProductSpeValue value : selected){
            if(value != null){
                selectValueNames = selectValueNames + value.getValue() + "/";
                selectValueIds = selectValueIds + value.getSVID() + "|";
            }
        }

        // The trailing slash is cut, so "Red/Auto/" shows as "Red/Auto"; if every slot was null,
        // the label keeps its previous text.
        if(selectValueNames.length() > 0){
            selectValueNames = selectValueNames.substring(0, selectValueNames.length() - 1);
            colorText.setText(getString(R.string.select) + selectValueNames);
        }

        // A choice that matches no product leaves no product selected, so buying reopens the picker.
        selectedProductId = "";
        // The first product whose SID equals the key wins, and its stock, price and ID replace the
        // values shown from the car detail.
        for(SpeProduct product : carDetail.getSpeProductList()){
            if(selectValueIds.equals(product.getSID())){
                selectedProductId = product.getID();
                inStockText.setText(product.getInventory() + getString(R.string.station));
                letterIntentText.setText(product.getPrice() + getString(R.string.yuan));
                selectedPrice = product.getPrice();

                // When isBuy is true and a product matches, the purchase is submitted at once.
                if(isBuy)
                    submitPurchase();

                break;
            }
        }
    }

    /**
     * refresh is handed to CarDetailLoadTask unchanged; onResume, the only caller here, passes
     * false.
     */
    private void loadCarDetail(boolean refresh) {
        CarDetailLoadTask task = new CarDetailLoadTask(this, this, refresh);
        CarApi.getInstance().fetchCarDetail(carProductId, task);
    }

    public CarDetail getCarDetail(){
        return carDetail;
    }

    /**
     * Flag 0 shows the view and flag 1 sets it to GONE; any other flag leaves the visibility as it
     * was.
     */
    public void setViewVisibility(View v, int flag) {
        switch (flag) {
            case 0:
                v.setVisibility(View.VISIBLE);
                break;
            case 1:
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Positions 0 to 3 map to the description, configuration, purchase flow and service fragments
     * in one container; any other position commits an empty transaction.
     */
    final void switchFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.replace(R.id.fl_detils_frag, vehicleDescriptionFragment);
                break;
            case 1:
                transaction.replace(R.id.fl_detils_frag, configurationFragment);
                break;
            case 2:
                transaction.replace(R.id.fl_detils_frag, purchaseFlowFragment);
                break;
            case 3:
                transaction.replace(R.id.fl_detils_frag, serviceAssuranceFragment);
                break;

        }
        transaction.commit();
    }

    /**
     * Fills the header from a loaded detail: the sale price is shown through toTenThousandText,
     * while the intent line shows the same price through toYuanText.
     */
    void bindCarDetail(CarDetail detail){
        carNameText.setText(detail.getName());
        inStockText.setText(detail.getInventory() + getString(R.string.station));
        googdooPriceText.setText(CommonUtils.toTenThousandText(detail.getPrice()));
        salesText.setText(detail.getBuyCount() + getString(R.string.station));
        marketPriceText.setText(CommonUtils.toTenThousandText(detail.getMarketPrice()) + getString(R.string.ten_thousand));
        letterIntentText.setText(CommonUtils.toYuanText(detail.getPrice()) + getString(R.string.yuan));
        // OR-ing in the strike-through flag keeps the paint's existing flags, so the market price
        // is drawn as before but with a line through it.
        marketPriceText.getPaint().setFlags(marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(detail.isCollect()){
            collectImage.setImageResource(R.mipmap.collection_on);
        }else
            collectImage.setImageResource(R.mipmap.collection_off);
    }

    /**
     * Each call replaces specPopup with a new popup built on the current carDetail and makes this
     * activity its listener, so confirmations arrive in onSpecConfirmed.
     */
    public void showSpecSelector(){
        specPopup = new CarSpecPopup(this, allChoiceLayout, carDetail);
        specPopup.setSelectListener(this);
    }

    /**
     * Rebuilds one CENTER_CROP image view per picture in carDetail, each with a PicClickListener
     * for taps; carDetail must be set before this runs.
     */
    final void loadProductPics() {
        if (productPicViews != null) {
            productPicViews.clear();
            productPicViews = null;
        }
        productPicViews = new ArrayList<View>();

        for (int i = 0; i < carDetail.getProductPicList().size(); i++) {
            ImageView view = new ImageView(this);
            ImageLoaderHelper.displayImage(this, carDetail
                    .getProductPicList().get(i).getImgPath(), view);
            view.setOnClickListener(new PicClickListener(this));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productPicViews.add(view);
        }
        // With no pictures, the scroller and the dot row are left untouched.
        if (productPicViews.size() != 0) {
            // A new adapter starts the pager at its first page.
            currentPicPosition = 0;
            imagesScroll.setData(this, productPicViews,
                    4000, dotLayout, R.layout.ad_bottom_item, R.id.ad_item_v,
                    R.mipmap.dot_on,
                    R.mipmap.dot_off, null);
            dotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-cancellable confirmation for an item that is already collected: Cancel goes to
     * EmptyClickListener and OK goes to CancelCollectClickListener.
     */
    private void showCollectDialog(){
        AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
                .setTitle(getResources().getString(R.string.tip)).setCancelable(false)
                .setMessage(getString(R.string.collect_dismss));

        builder.setNegativeButton(getString(R.string.cancel), new EmptyClickListener(this));

        builder.setPositiveButton(getString(R.string.ok), new CancelCollectClickListener(this));

        builder.show();
    }

    /**
     * Guests are sent to login instead; a logged-in customer sends the car ID and the customer ID
     * to setCollect, with CollectTask as the callback.
     */
    private void addCollect(){
        if(!isLoggedIn()){
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        CollectTask task = new CollectTask(this, this);
        CarApi.getInstance().setCollect(carDetail.getID(), ApplicationData.mCustomer.getID(), task);
    }

    /**
     * Runs once from onCreate, before the first detail load, so later methods can rely on these
     * view fields being set.
     */
    private void initViews(){
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_detils_frag);
        commonTitle = (CommonTitle)findViewById(R.id.common_title);
        commonTitle.setOnTitleClickListener(this);
        allChoiceLayout = (LinearLayout) findViewById(R.id.all_choice_layout);
        scrollContainer = (ScrollViewContainer) findViewById(R.id.boutique_detail_scroll_container);
        scrollContainer.setOnAutoScrollCompleteListener(this);

        carNameText = (TextView)findViewById(R.id.car_detail_name);
        collectImage = (ImageView)findViewById(R.id.collect);
        collectImage.setOnClickListener(this);
        salesText = (TextView)findViewById(R.id.car_sales);
        inStockText = (TextView) findViewById(R.id.in_stock);
        selectTypeLayout = (LinearLayout) findViewById(R.id.select_type);
        colorText = (TextView) findViewById(R.id.tv_color);
        imagesScroll = (ImagesScroll) findViewById(R.id.detail_imagescroll);
        // Keeps currentPicPosition equal to the page the user swipes to.
        imagesScroll.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPicPosition = position;
            }
        });
        dotLayout = (LinearLayout) findViewById(R.id.dot);
        boutiqueDtlMore = (RelativeLayout) findViewById(R.id.boutique_dtl_more);
        linearOne = (RelativeLayout) findViewById(R.id.linear_one);
        rgItemTable = (LinearLayout) findViewById(R.id.rg_item_table);

        selectTypeLayout.setOnClickListener(this);

        googdooPriceText = (TextView) findViewById(R.id.googdoo_price);
        marketPriceText = (TextView) findViewById(R.id.market_price);
        letterIntentText = (TextView) findViewById(R.id.letter_intent);

        radioGroup = (RadioGroup) findViewById(R.id.rg_item_details);
        confirmPurchaseButton = (Button)findViewById(R.id.confirm_purchase);
        confirmPurchaseButton.setOnClickListener(this);
        // onClick has no case for the four tab radios, so their clicks fall to its default branch;
        // tab changes instead reach the activity through the group listener set in initFragments.
        vehicleDescriptionRadio = (RadioButton)findViewById(R.id.vehicle_description);
        vehicleDescriptionRadio.setOnClickListener(this);
        configurationRadio = (RadioButton)findViewById(R.id.configuration_details);
        configurationRadio.setOnClickListener(this);
        purchaseFlowRadio = (RadioButton)findViewById(R.id.purchase_flow);
        purchaseFlowRadio.setOnClickListener(this);
        serviceAssuranceRadio = (RadioButton)findViewById(R.id.service_assurance);
        serviceAssuranceRadio.setOnClickListener(this);

        scrollView = (MyScrollView) findViewById(R.id.myScrollView);
        scrollView.setOnScrollListener(this);
    }

    @Override
    public void onTabSwitch(int index) {
        // Only index 0 is handled: it checks the description tab and shows that fragment, and any
        // other index does nothing.
        if(index == 0){
            radioGroup.check(R.id.vehicle_description);
            switchFragment(0);
        }
    }

    @Override
    protected void onBroadcastReceived(int type, Intent intent) {
        // Any broadcast, whatever its type, closes this screen.
        super.onBroadcastReceived(type, intent);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read only once the window has focus, when layout has given the strip a real position;
        // until then bottomOffset stays 0.
        if (hasFocus) {
            bottomOffset = rgItemTable.getBottom();
        }
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Pins the tab strip: with bottomOffset at 600, a scrollY of 650 moves it into linearOne,
        // and scrolling back to 500 returns it to boutiqueDtlMore.
        if (scrollY >= bottomOffset) {
            // The parent checks keep a view from being added while it still has a parent, which
            // Android rejects, and they also skip work on repeated scroll events.
            if (rgItemTable.getParent() != linearOne) {
                boutiqueDtlMore.removeView(rgItemTable);
                linearOne.addView(rgItemTable);
            }
        } else {
            if (rgItemTable.getParent() != boutiqueDtlMore) {
                linearOne.removeView(rgItemTable);
                boutiqueDtlMore.addView(rgItemTable);
            }
        }
    }
}
