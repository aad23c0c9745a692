/*
 * Fetches one product's CarDetail: productId goes into the body under the key ID, RequestBuilder
 * adds the shared Head, and CarDetailParser builds the entity from the reply. On any failure the
 * method returns null and the cause is kept through setException.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarDetail;

import org.json.JSONException;
import org.json.JSONObject;

class CarDetailTask extends ApiTask<Void, Void, CarDetail> {
    final CarApi api;
    final String productId;

    CarDetailTask(CarApi carApi, ActivityAsyncTask<Void, Void, CarDetail> listener, String productId) {
        super(listener);
        this.api = carApi;
        this.productId = productId;
    }

    @Override
    protected CarDetail doInBackground(Void... params) {
        CarDetail result = null;
        BodyParser parser;
        try {
            parser = new CarDetailParser(this);
            JSONObject body = new JSONObject();
            try {
                // Only the id is sent; a null productId leaves the body empty, because
                // JSONObject.put drops null values.
                body.put("ID", productId);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }
            result = ApiClient.getInstance().request(RequestBuilder.wrapBody(body), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return result;
    }
}
