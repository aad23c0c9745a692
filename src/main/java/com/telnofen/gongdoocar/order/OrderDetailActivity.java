/*
 * Shows one order's details. onCreate reads ORDERID, STOREORDERID, ORDERPROID and PROID from the
 * intent, and loadDetail passes the first three to fetchOrderDetail with an OrderDetailLoadTask.
 * fillData writes the receiver, product, price, buyer and status fields into the views and chooses
 * which bottom buttons to show by status code. Cancel and refund go through performOrderAction
 * with an OrderDetailRefreshTask, and pay opens OrderPayActivity with the order as JSON. All three
 * buttons read the orderInfo field.
 */
package com.telnofen.gongdoocar.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.OrderApi;
import app.util.ImageLoaderHelper;
import app.util.JsonParser;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.OrderInfo;
import com.telnofen.gongdoocar.widget.CircleImageView;
import com.telnofen.gongdoocar.widget.CommonTitle;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, CommonTitle.OnTitleClickListener {

	private String orderId;
	
	private String storeOrderId;
	
	/**
	 * orderProId is used only for the detail fetch, and proId is sent only with cancel and refund
	 * actions.
	 */
	private String orderProId;
	
	private String proId;
	
	private CommonTitle titleBar;
	/**[状态]*/
	private TextView statusText;
	/** 收货人姓名 */
	private TextView receiverNames;

	/** 电话 */
	private TextView phone;

	/** 收货人地址 */
	private TextView receiverAddress;

	/** 订单号 */
	private TextView number;

	/** 确认车型 */
	private TextView confirmName;
	
	/** 车的机身颜色 */
	private TextView selectCarColor;

	/** 车的价格 */
	private TextView carPrice;

	/** 公道价格 */
	private TextView gongdoPrice;

	/** 实付款 */
	private TextView actualPayments;

	/** 订单号 */
	private TextView orderNumber;

	/** 下单时间 */
	private TextView orderTime;

	/** 购买方式 */
	private TextView orderType;

	/** 姓名 */
	private TextView buyerName;

	/** 身份证 */
	private TextView buyerIdentification;
	
	private CircleImageView carHeadView;
	
	/**
	 * The pay and cancel handlers read this field. performOrderAction dereferences it, so it must
	 * be set before those buttons are used.
	 */
	OrderInfo orderInfo;
	
	private LinearLayout bottomOperationLayout;
	
	private Button cancelButton;
	private Button applyRefundButton;
	private Button payButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		
		orderId = getIntent().getStringExtra("ORDERID");
		storeOrderId = getIntent().getStringExtra("STOREORDERID");
		orderProId = getIntent().getStringExtra("ORDERPROID");
		proId = getIntent().getStringExtra("PROID");
		// Views are bound before the request because fillData writes into them.
		initViews();
		loadDetail();
	}

	private void initViews() {
		titleBar = (CommonTitle) findViewById(R.id.common_title);
		titleBar.setOnTitleClickListener(this);
		
		statusText = (TextView)findViewById(R.id.order_status);
		
		/** 收货人姓名 */
		receiverNames = (TextView)findViewById(R.id.receiver_names);

		/** 电话 */
		phone = (TextView)findViewById(R.id.phone);

		/** 收货人地址 */
		receiverAddress = (TextView)findViewById(R.id.receiver_adress);

		/** 订单号 */
		number = (TextView)findViewById(R.id.number);

		/** 确认车型 */
		confirmName = (TextView)findViewById(R.id.order_confirm_name);
		
		/** 车的机身颜色 */
		selectCarColor = (TextView)findViewById(R.id.select_car_color);

		/** 车的价格 */
		carPrice = (TextView)findViewById(R.id.order_car_price);

		/** 公道价格 */
		gongdoPrice = (TextView)findViewById(R.id.gongdo_price);

		/** 实付款 */
		actualPayments = (TextView)findViewById(R.id.actual_payments);

		/** 订单号 */
		orderNumber = (TextView)findViewById(R.id.order_number);

		/** 下单时间 */
		orderTime = (TextView)findViewById(R.id.order_time);

		/** 购买方式 */
		orderType = (TextView)findViewById(R.id.order_type);

		/** 姓名 */
		buyerName = (TextView)findViewById(R.id.order_name);

		/** 身份证 */
		buyerIdentification = (TextView)findViewById(R.id.order_identification);
		
		carHeadView = (CircleImageView)findViewById(R.id.order_car_head);
		
		bottomOperationLayout = (LinearLayout)findViewById(R.id.order_detail_linear_operation);
		
		cancelButton = (Button) findViewById(R.id.order_detail_cannel);
		cancelButton.setOnClickListener(this);
		applyRefundButton = (Button) findViewById(R.id.order_detail_apply_refult);
		applyRefundButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.order_detail_pay_order);
		payButton.setOnClickListener(this);
	}

	final void loadDetail() {
		OrderDetailLoadTask task = new OrderDetailLoadTask(this, this);
		OrderApi.getInstance().fetchOrderDetail(orderId, storeOrderId,orderProId, task);
		
	}
		
	/**
	 * 绑定数据
	 * @param order
	 */
	void fillData(OrderInfo order) {
		receiverNames.setText(order.getReceiveName());
		phone.setText(order.getReceiveMobile());
		// The address line joins province, city, area and street address with single spaces.
		receiverAddress.setText(order.getProvince()+" "+order.getCity()+" "+order.getArea()+" "+order.getReceiveAddress());
		number.setText(order.getStoreOrderID());
		confirmName.setText(order.getProName());
		// SpeRemark comes as tagged text. Opening p and span tags are removed and closing ones
		// become spaces, so "<p>Red</p><p>Auto</p>" shows as "Red Auto ".
		String carInfo = order.getSpeRemark().replaceAll("<p>", "").replaceAll("</p>", " ").replaceAll("<span>", "").replaceAll("</span>", " ");
		selectCarColor.setText(carInfo);
		// DingPrice fills both carPrice and actualPayments as given. Only GDPrice is converted
		// with toTenThousandText and struck through.
		carPrice.setText(order.getDingPrice());
		gongdoPrice.setText(CommonUtils.toTenThousandText(order.getGDPrice()));
		// OR-ing keeps the view's existing paint flags and adds the strike-through.
		gongdoPrice.setPaintFlags(gongdoPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		actualPayments.setText(order.getDingPrice());
		orderNumber.setText(order.getOrderID());
		orderTime.setText(order.getOrderTime());
		orderType.setText(order.getBuyerType());
		buyerName.setText(order.getBuyerName());
		buyerIdentification.setText(order.getBuyerNO());
		ImageLoaderHelper.displayImage(this, order.getImgSrc(), carHeadView);
		// Status 1 shows pay and cancel, and 2 and 3 show only refund. 4, 5, 100, 200, 300, 400
		// and 800 hide the bar. Any other code shows 未知状态 and hides the bar too.
		if(order.getStatus() == 1){
			// Every listed code shows the server's StatusName, and only the fallback uses fixed
			// text.
			statusText.setText(order.getStatusName());
			payButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			applyRefundButton.setVisibility(View.GONE);
			bottomOperationLayout.setVisibility(View.VISIBLE);
		}else if(order.getStatus() == 2){
			statusText.setText(order.getStatusName());
			payButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			applyRefundButton.setVisibility(View.VISIBLE);
			bottomOperationLayout.setVisibility(View.VISIBLE);
		}else if(order.getStatus() == 3){
			statusText.setText(order.getStatusName());
			payButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			applyRefundButton.setVisibility(View.VISIBLE);
			bottomOperationLayout.setVisibility(View.VISIBLE);
		}else if(order.getStatus() == 4){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else if(order.getStatus() == 5){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else if(order.getStatus() == 100){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else if(order.getStatus() == 200){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else if(order.getStatus() == 300){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else if(order.getStatus() == 400){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else if(order.getStatus() == 800){
			statusText.setText(order.getStatusName());
			bottomOperationLayout.setVisibility(View.GONE);
		}else{
			statusText.setText("未知状态");
			bottomOperationLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTitleClick(int tag) {
		// Tag 0 closes the screen, and other tags are ignored.
		switch (tag) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.order_detail_cannel:
			// 取消订单
			performOrderAction("Cannel",orderInfo);
			break;
		case R.id.order_detail_apply_refult:
			// 申请退款
			performOrderAction("ApplyRefund",orderInfo);
			break;
		case R.id.order_detail_pay_order:
			// 支付订单
			intent = new Intent(this, OrderPayActivity.class);
			// The order is sent to OrderPayActivity as a JSON string under the orderInfo extra.
			intent.putExtra("orderInfo", JsonParser.toJson(orderInfo).toString());
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	

	private void performOrderAction(String action,OrderInfo order) {
		// The action is sent with the order ID and store order ID from the order, plus proId from
		// the intent. The reply goes to OrderDetailRefreshTask, which is given this activity.
		OrderDetailRefreshTask task = new OrderDetailRefreshTask(this, this);
		OrderApi.getInstance().performOrderAction(order.getOrderID(),order.getStoreOrderID(),proId, action, task);
	}
}
