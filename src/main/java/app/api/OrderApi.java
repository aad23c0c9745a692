package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.entity.OrderInfo;
import com.telnofen.gongdoocar.entity.UnionPayTNInfo;

import java.util.List;

/**
 * Shared entry point for the order requests. Each method sets the ServerConfig URL on the caller's
 * listener, builds the task that holds the request values, calls execute(), and returns the
 * started task. The URL must be set before execute() because the task is addressed through that
 * listener. The results come from the tasks: an OrderInfo, a list of OrderInfo, or a
 * UnionPayTNInfo.
 */
public class OrderApi {
	private static OrderApi instance = null;
	
	private OrderApi() {}
	
	/**
	 * Lazily creates the single instance on first use; every later call returns the same object.
	 */
	public static OrderApi getInstance() {
		if (instance == null) {
			instance = new OrderApi();
		}
		
		return instance;
	}
	
	/**
	 * The seven order fields are passed unchanged to CreateOrderTask, which sends them under keys
	 * such as "AddressID" and "BuyerType".
	 */
	public ApiTask<Void, Void, OrderInfo> createOrder(String addressId, String type, int userId, int buyerType, String buyerName, String buyerNo, String mentionValue,
			ActivityAsyncTask<Void, Void, OrderInfo> listener) {
		listener.setUrl(ServerConfig.addOrderUrl);
		ApiTask<Void, Void, OrderInfo> task = new CreateOrderTask(this, listener, addressId, type, userId, buyerType, buyerName, buyerNo, mentionValue);
		task.execute();
		return task;
	}
	
	/**
	 * OrderListTask sends start, length and status as "Start", "Length" and "Status"; with start 0
	 * and length 10, the body holds "Start":0 and "Length":10.
	 */
	public ApiTask<Void, Void, List<OrderInfo>> fetchOrders(int userId, int start, int length, String status,
			ActivityAsyncTask<Void, Void, List<OrderInfo>> listener) {
		listener.setUrl(ServerConfig.orderListUrl);
		ApiTask<Void, Void, List<OrderInfo>> task = new OrderListTask(this, listener, userId, start, length, status);
		task.execute();
		return task;
	}
	
	/**
	 * actionName is sent as "ActionName" along with the three ids, and the reply is parsed into an
	 * OrderInfo.
	 */
	public ApiTask<Void, Void, OrderInfo> performOrderAction(String orderId, String storeOrderId, String productId, String actionName,
			ActivityAsyncTask<Void, Void, OrderInfo> listener) {
		listener.setUrl(ServerConfig.optOrderUrl);
		ApiTask<Void, Void, OrderInfo> task = new OrderActionTask(this, listener, orderId, storeOrderId, productId, actionName);
		task.execute();
		return task;
	}
	
	/**
	 * orderProId goes to OrderInfoTask together with the order id and the store order id.
	 */
	public ApiTask<Void, Void, OrderInfo> fetchOrderDetail(String orderId, String storeOrderId, String orderProId,
			ActivityAsyncTask<Void, Void, OrderInfo> listener) {
		listener.setUrl(ServerConfig.orderDetailUrl);
		ApiTask<Void, Void, OrderInfo> task = new OrderInfoTask(this, listener, orderId, storeOrderId, orderProId);
		task.execute();
		return task;
	}
	
	/**
	 * Only the store order id is passed on; the result is parsed as a UnionPayTNInfo.
	 */
	public ApiTask<Void, Void, UnionPayTNInfo> fetchUnionPayTn(String storeOrderId,
			 ActivityAsyncTask<Void, Void, UnionPayTNInfo> listener){
		listener.setUrl(ServerConfig.unionPayTnUrl);
		ApiTask<Void, Void, UnionPayTNInfo> task = new UnionPayTNTask(this, listener, storeOrderId);
		task.execute();
		return task;
	}
}
