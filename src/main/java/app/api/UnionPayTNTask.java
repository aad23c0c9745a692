/*
 * Background request, built for OrderApi, that sends one order id under "OrderID" through
 * ApiClient. UnionPayTNParser reads the reply into a UnionPayTNInfo. Exceptions are stored with
 * setException rather than thrown, and the result is then null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.UnionPayTNInfo;

import org.json.JSONException;
import org.json.JSONObject;

class UnionPayTNTask extends ApiTask {
    final OrderApi service;
    // 所需参数
    final String orderId;

    UnionPayTNTask(OrderApi service, ActivityAsyncTask<Void, Void, UnionPayTNInfo> activity, String orderId) {
        super(activity);
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadUnionPayTN((Void[]) params);
    }

    protected UnionPayTNInfo loadUnionPayTN(Void... params) {
        try {
            UnionPayTNParser parser = new UnionPayTNParser(this);
            JSONObject builder = new JSONObject();
            try {
                builder.put("OrderID", this.orderId);
            } catch (JSONException e) {
                e.printStackTrace();
                // The 7006 SaException goes to the outer SaException handler unchanged, while
                // other exceptions from sending or parsing are wrapped as 7005.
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
