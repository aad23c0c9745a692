/*
 * Sends one create-order request. The constructor values are put into a JSON body under the
 * server's key names, wrapped by RequestBuilder, sent through the shared ApiClient, and parsed
 * into an OrderInfo by CreateOrderParser. Every failure is recorded through setException and the
 * method returns null, so a null result together with a stored exception is how the caller learns
 * the call failed.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

 class CreateOrderTask extends ApiTask {

	final String addressId;
	final String type;
	final int userId;
	final int buyerType;
	final String buyerName;
	final String buyerNo;
	final String mentionValue;
	final OrderApi owner;
	
	CreateOrderTask(OrderApi owner, ActivityAsyncTask listener, String addressId, String type, int userId, int buyerType, String buyerName, String buyerNo, String mentionValue) {
		super(listener);
		this.owner = owner;
		this.addressId = addressId;
		this.type = type;
		this.userId = userId;
		this.buyerType = buyerType;
		this.buyerName = buyerName;
		this.buyerNo = buyerNo;
		this.mentionValue = mentionValue;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runCreateOrder((Void[]) params);
	}
	
    protected OrderInfo runCreateOrder(Void... args) {
		try {
			CreateOrderParser createOrderParser = new CreateOrderParser(this);
			JSONObject body = new JSONObject();
			// A failure while building the body is reported as code 7006, which keeps it apart
			// from the 7005 used for other unexpected errors.
			try {
				// org.json drops a key whose value is null, so a null addressId, type, buyerName,
				// buyerNo or mentionValue leaves that key out of the body entirely.
				body.put("AddressID", addressId);
				body.put("Type", type);
				// userId and buyerType go in as JSON numbers, for example "UserID":12, not as
				// strings.
				body.put("UserID", userId);
				body.put("BuyerType", buyerType);
				body.put("BuyerName", buyerName);
				body.put("BuyerNo", buyerNo);
				body.put("MentionValue", mentionValue);
			} catch (JSONException e) {
				e.printStackTrace();
				throw new SaException(7006, e);
			}
			return ApiClient.getInstance().request(RequestBuilder.wrapBody(body), createOrderParser);
		}catch (SaException e) {
			setException(e);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
