package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiRequest;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

 /**
  * Posts a new order built from the address, type and buyer fields. Returns null once an error has
  * been reported.
  */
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
	protected Object doInBackground(Object[] arg0) {
		return runCreateOrder((Void[]) arg0);
	}
	
    protected OrderInfo runCreateOrder(Void... args) {
        OrderInfo orderInfo = null;
        CreateOrderParser createOrderParser;
        JSONObject jsonobj = null;
		try {
			createOrderParser = new CreateOrderParser(this);
			jsonobj = new JSONObject();
			// Key names must match the server's fields. A null string value removes its key, so
			// that field is not sent.
			try {
				jsonobj.put("AddressID", addressId);
				jsonobj.put("Type", type);
				jsonobj.put("UserID", userId);
				jsonobj.put("BuyerType", buyerType);
				jsonobj.put("BuyerName", buyerName);
				jsonobj.put("BuyerNo", buyerNo);
				jsonobj.put("MentionValue", mentionValue);
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
				throw new SaException(7006, jsonexception);
			}
			orderInfo = ApiClient.getInstance().request(RequestBuilder.wrapBody(jsonobj), (ApiRequest) createOrderParser);
            return orderInfo;
		}catch (SaException saexception) {
			setException(saexception);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
