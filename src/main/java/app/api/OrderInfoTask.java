/*
 * Background request for one order's details, built for OrderApi. Three ids go into the JSON body
 * as "OrderID", "StoreOrderID" and "OrderProID", ApiClient sends it, and OrderInfoParser turns the
 * reply into an OrderInfo. On any failure the exception is kept with setException and null is
 * returned.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

class OrderInfoTask extends ApiTask {
    final OrderApi service;
    // 所需参数
    final String orderId;
    final String storeOrderId;
    final String orderProId;


    OrderInfoTask(OrderApi service, ActivityAsyncTask<Void, Void, OrderInfo> activity, String orderId, String storeOrderId, String orderProId) {
        super(activity);
        this.service = service;
        this.orderId = orderId;
        this.storeOrderId = storeOrderId;
        this.orderProId = orderProId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadOrderInfo((Void[]) params);
    }

    protected OrderInfo loadOrderInfo(Void... params) {
        try {
            OrderInfoParser parser = new OrderInfoParser(this);
            JSONObject builder = new JSONObject();
            try {
                // JSONObject.put removes the key when the value is null, so a null id is left out
                // of the body rather than sent. For example, a null storeOrderId yields a body
                // with only OrderID and OrderProID.
                builder.put("OrderID", this.orderId);
                builder.put("StoreOrderID", this.storeOrderId);
                builder.put("OrderProID", this.orderProId);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }

            return ApiClient.getInstance().request(RequestBuilder.wrapBody(builder), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return null;
    }

}
