/*
 * Performs one order action. The order id, store order id, product id and action name are sent as
 * a JSON body through the shared ApiClient, and OrderActionParser reads the reply as an OrderInfo.
 * On any failure the exception is recorded through setException and null is returned instead of an
 * order.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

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
	protected Object doInBackground(Object[] params) {
		return runOrderAction((Void[]) params);
	}
	
    protected OrderInfo runOrderAction(Void... args) {
		try {
			OrderActionParser orderActionParser = new OrderActionParser(this);
			JSONObject body = new JSONObject();
			try {
				// A null argument removes its key from the JSONObject, so the request carries only
				// the ids that were given.
				body.put("OrderID", orderId);
				body.put("StoreOrderID", storeOrderId);
				body.put("ProductID", productId);
				body.put("ActionName", actionName);
			} catch (JSONException e) {
				e.printStackTrace();
				throw new SaException(7006, e);
			}
			return ApiClient.getInstance().request(RequestBuilder.wrapBody(body), orderActionParser);
		}catch (SaException e) {
			setException(e);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
