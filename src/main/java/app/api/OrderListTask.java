package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

 /**
  * Fetches one page of a user's orders. The user id, start, length and status are sent as a JSON
  * body through the shared ApiClient, and OrderListParser returns the orders found under
  * "modelList". Any failure is recorded through setException and yields a null list rather than an
  * empty one.
  */
 class OrderListTask extends ApiTask {

	final int userId;
	final int start;
	final int length;
	final String status;
	final OrderApi owner;
	
	OrderListTask(OrderApi owner, ActivityAsyncTask listener, int userId, int start, int length, String status) {
		super(listener);
		this.owner = owner;
		this.userId = userId;
		this.start = start;
		this.length = length;
		this.status = status;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runFetchOrders((Void[]) params);
	}
	
    protected List<OrderInfo> runFetchOrders(Void... args) {
		try {
			OrderListParser orderListParser = new OrderListParser(this);
			JSONObject body = new JSONObject();
			try {
				// The ints go in as JSON numbers; a null status drops the "Status" key, because
				// org.json removes a key whose value is null.
				body.put("UserID", userId);
				body.put("Start", start);
				body.put("Length", length);
				body.put("Status", status);
			} catch (JSONException e) {
				e.printStackTrace();
				throw new SaException(7006, e);
			}
			return ApiClient.getInstance().request(RequestBuilder.wrapBody(body), orderListParser);
		}catch (SaException e) {
			// The error is reported through setException and the result is null; unexpected
			// exceptions become 7005.
			setException(e);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
