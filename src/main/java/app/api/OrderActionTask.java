package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiRequest;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

 /**
  * Sends an action for one order and returns the OrderInfo parsed from the reply, or null after an
  * error is reported.
  */
 class OrderActionTask extends ApiTask {

	final String orderId;
	final String storeOrderId;
	final String productId;
	final String actionName;
	final OrderApi owner;
	
	OrderActionTask(OrderApi owner, ActivityAsyncTask listener, String orderId, String storeOrderId, String productId, String actionName) {
		super(listener);
		this.owner = owner;
		this.orderId = orderId;
		this.storeOrderId = storeOrderId;
		this.productId = productId;
		this.actionName = actionName;
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return runOrderAction((Void[]) arg0);
	}
	
    protected OrderInfo runOrderAction(Void... args) {
        OrderInfo orderInfo = null;
        OrderActionParser orderActionParser;
        JSONObject jsonobj = null;
		try {
			orderActionParser = new OrderActionParser(this);
			jsonobj = new JSONObject();
			// A null ID or action name removes its key from the body.
			try {
				jsonobj.put("OrderID", orderId);
				jsonobj.put("StoreOrderID", storeOrderId);
				jsonobj.put("ProductID", productId);
				jsonobj.put("ActionName", actionName);
			} catch (JSONException jsonexception) {
				// A build failure becomes code 7006 and is reported by the outer catch.
				jsonexception.printStackTrace();
				throw new SaException(7006, jsonexception);
			}
			orderInfo = (OrderInfo) ApiClient.getInstance().request(RequestBuilder.wrapBody(jsonobj), (ApiRequest) orderActionParser);
			return orderInfo;
		}catch (SaException saexception) {
			// SaExceptions are reported as they are and other exceptions as 7005; both end in a
			// null result.
			setException(saexception);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
