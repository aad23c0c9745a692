/*
 * Shows a user's orders as rows with the product, prices, buyer, order number and status, and
 * turns taps into detail, pay, cancel or refund actions. getView caches child views in an
 * OrderViewHolder, tags each clickable child with the row's position, and uses the status code to
 * choose which action buttons appear. onClick reads that position back: detail and pay start
 * activities, while cancel and refund go through sendOrderAction, which passes the request and an
 * OrderActionTask to OrderApi. When that task succeeds, it calls the ActionCallback given to
 * setListener with the action name.
 */
package app.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.OrderApi;

import app.util.ImageLoaderHelper;
import app.util.JsonParser;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.OrderInfo;
import com.telnofen.gongdoocar.order.MyOrderListActivity;
import com.telnofen.gongdoocar.order.OrderDetailActivity;
import com.telnofen.gongdoocar.order.OrderPayActivity;
import com.telnofen.gongdoocar.widget.CircleImageView;

import java.util.List;

public class OrderListAdapter extends BaseAdapter implements View.OnClickListener{
    
    /**
     * Package-private so OrderActionTask can read it after an action succeeds; it stays null until
     * setListener is called.
     */
    ActionCallback listener;

	private Context context;
	private List<OrderInfo> orders;
	private LayoutInflater inflater;
	
	public OrderListAdapter(Context context,List<OrderInfo> orders){
		inflater = LayoutInflater.from(context);
		this.orders = orders;
		this.context = context;
	}
	@Override
	public int getCount() {
		return orders != null ? orders.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orders != null ? orders.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		OrderViewHolder holder;
		if(view == null){
			holder = new OrderViewHolder();
			view = inflater.inflate(R.layout.adapter_order_list, null);
			holder.carModelsView = (TextView) view.findViewById(R.id.car_models);
			holder.intentionPriceView = (TextView) view.findViewById(R.id.intention_prices);
			holder.gongdooPriceView = (TextView) view.findViewById(R.id.gongdoo_prices);
			holder.statusView = (TextView) view.findViewById(R.id.status);
			holder.carColorView = (TextView) view.findViewById(R.id.order_car_color);
			holder.buyInfoView = (TextView) view.findViewById(R.id.buy_info);
			holder.cancelButton = (Button) view.findViewById(R.id.cannel);
			holder.applyRefundButton = (Button) view.findViewById(R.id.apply_refult);
			holder.payButton = (Button) view.findViewById(R.id.pay_order);
			holder.detailLayout = (LinearLayout) view.findViewById(R.id.order_detail_linear);
			holder.headImageView = (CircleImageView) view.findViewById(R.id.order_head);
			holder.operationLayout = (LinearLayout) view.findViewById(R.id.linear_operation);
			holder.orderFormView = (TextView) view.findViewById(R.id.order_form);
			view.setTag(holder);
		}
		else
			holder = (OrderViewHolder) view.getTag();
			
		
		if(orders != null && orders.size() > 0){
			OrderInfo orderInfo = orders.get(position);
			
			// Tags and listeners are reset on every bind so that a recycled row's buttons point at
			// the current position, not the one the row was first built for.
			holder.cancelButton.setTag(position);
			holder.cancelButton.setOnClickListener(this);
			holder.applyRefundButton.setTag(position);
			holder.applyRefundButton.setOnClickListener(this);
			holder.payButton.setTag(position);
			holder.payButton.setOnClickListener(this);
			holder.detailLayout.setTag(position);
			holder.detailLayout.setOnClickListener(this);
			
			holder.carModelsView.setText(orderInfo.getProName());
			// Strips p and span tags from the spec remark and turns each closing tag into a space:
			// "<p>Red</p><span>Leather</span>" becomes "Red <span>Leather</span>" after the p
			// passes, then "Red Leather " after the span passes.
			holder.carColorView.setText(orderInfo.getSpeRemark().replaceAll("<p>", "").replaceAll("</p>", " ")
					.replaceAll("<span>", "").replaceAll("</span>", " "));
			holder.intentionPriceView.setText(orderInfo.getDingPrice());
			holder.gongdooPriceView.setText(CommonUtils.toTenThousandText(orderInfo.getGDPrice()));
			// Shows the buyer name followed by the buyer type in full-width parentheses, so name
			// "A" and type "B" give "A（B）".
			holder.buyInfoView.setText(orderInfo.getBuyerName() + "（" + orderInfo.getBuyerType() + "）");
			holder.orderFormView.setText(orderInfo.getOrderID());
			ImageLoaderHelper.displayImage(context, orderInfo.getImgSrc(), holder.headImageView);
			
			// Status 1 offers pay and cancel, and statuses 2 and 3 offer refund only. The codes 4,
			// 5, 100, 200, 300, 400 and 800 show their status name with the whole operation bar
			// hidden. The branches that show the bar set every button's visibility, because a
			// recycled row may come from any other status.
			if(orderInfo.getStatus() == 1){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.payButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.applyRefundButton.setVisibility(View.GONE);
				holder.operationLayout.setVisibility(View.VISIBLE);
			}
			else if(orderInfo.getStatus() == 2){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.payButton.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.applyRefundButton.setVisibility(View.VISIBLE);
				holder.operationLayout.setVisibility(View.VISIBLE);
			}
			else if(orderInfo.getStatus() == 3){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.payButton.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.applyRefundButton.setVisibility(View.VISIBLE);
				holder.operationLayout.setVisibility(View.VISIBLE);
			}
			else if(orderInfo.getStatus() == 4){
				holder.statusView.setText(orderInfo.getStatusName());
				// Hiding the bar is enough here; the buttons inside keep their old visibility
				// until a row with status 1 to 3 is bound into this view.
				holder.operationLayout.setVisibility(View.GONE);
			}
			else if(orderInfo.getStatus() == 5){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.operationLayout.setVisibility(View.GONE);				
			}
			else if(orderInfo.getStatus() == 100){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.operationLayout.setVisibility(View.GONE);
			}
			else if(orderInfo.getStatus() == 200){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.operationLayout.setVisibility(View.GONE);
			}
			else if(orderInfo.getStatus() == 300){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.operationLayout.setVisibility(View.GONE);
			}
			else if(orderInfo.getStatus() == 400){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.operationLayout.setVisibility(View.GONE);
			}
			else if(orderInfo.getStatus() == 800){
				holder.statusView.setText(orderInfo.getStatusName());
				holder.operationLayout.setVisibility(View.GONE);
			}
			else{
				// Any other code shows a fixed text and offers no action.
				holder.statusView.setText("未知状态");
				holder.operationLayout.setVisibility(View.GONE);
			}
			
		}
		return view;
	}
	
	@Override
	public void onClick(View v) {
	// The four views that register this adapter as their listener all got a position tag in
	// getView, so this cast holds for each of them.
	int position = 	(Integer) v.getTag();
	OrderInfo orderInfo = orders.get(position);
	switch (v.getId()) {
	   //点击了订单详情
		case R.id.order_detail_linear:
			// The detail screen receives the order, store order, order-product and product ids as
			// separate extras.
			Intent intent = new Intent(context,OrderDetailActivity.class);
			intent.putExtra("ORDERID", orderInfo.getOrderID());
			intent.putExtra("STOREORDERID", orderInfo.getStoreOrderID());
			intent.putExtra("ORDERPROID",orderInfo.getOrderProID());
			intent.putExtra("PROID", orders.get(position).getProID());
			context.startActivity(intent);
			break;
		
		case R.id.cannel:
			// The action name is sent as-is to OrderApi and later handed to the callback, so
			// listeners must compare against this exact spelling.
			sendOrderAction("Cannel", position);
	
			break;
			
		case R.id.apply_refult:
			sendOrderAction("ApplyRefund", position);
			break;
		case R.id.pay_order:
			Intent payIntent = new Intent(context,OrderPayActivity.class);
			// The whole order is serialized to a JSON string and passed as the orderInfo extra.
			payIntent.putExtra("orderInfo", JsonParser.toJson(orderInfo).toString());
			context.startActivity(payIntent);
			break;
		default:
			break;
		}
	}
	
	class OrderViewHolder{
		TextView carModelsView;
		TextView intentionPriceView;
		TextView gongdooPriceView;
		TextView statusView;
		TextView carColorView;
		TextView buyInfoView;
		TextView orderFormView;
		Button cancelButton;
		Button applyRefundButton;
		Button payButton;
		LinearLayout detailLayout;
		LinearLayout operationLayout;
		CircleImageView headImageView;
		}
	
	private void sendOrderAction(String action,int position){
		OrderInfo orderInfo = orders.get(position);
		// The context is cast to MyOrderListActivity, so cancel and refund work only when the
		// adapter was built with that activity; any other context throws ClassCastException here.
		OrderActionTask task = new OrderActionTask(this, (MyOrderListActivity)context,action);
		OrderApi.getInstance().performOrderAction(orderInfo.getOrderID(), orderInfo.getStoreOrderID(), orderInfo.getProID(), action, task);
	}
	
	public void setListener(ActionCallback listener)
    {
        this.listener = listener;
    }
	 /**
	  * Receives the action name, such as Cannel or ApplyRefund, once that action's request
	  * succeeds.
	  */
	 public static interface ActionCallback
	    {
	        void onAction(String action);
	    }

}
