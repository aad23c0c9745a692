/*
 * Runs the AddCar request: it packs the user, product, count and spec values into a JSON body,
 * wraps that body with RequestBuilder, and passes it with an AddCarParser to ApiClient.request.
 * Failures never escape the method; each one is stored through setException and the result stays
 * null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddCar;

import org.json.JSONException;
import org.json.JSONObject;

class AddCarTask extends ApiTask<Void, Void, AddCar> {
    final CarApi api;
    final int userId;
    final String productId;
    final String count;
    final String specId;

    AddCarTask(CarApi carApi, ActivityAsyncTask<Void, Void, AddCar> listener,
               int userId, String productId, String count, String specId) {
        super(listener);
        this.api = carApi;
        this.userId = userId;
        this.productId = productId;
        this.count = count;
        this.specId = specId;
    }

    @Override
    protected AddCar doInBackground(Void... params) {
        AddCar result = null;
        BodyParser parser;
        try {
            parser = new AddCarParser(this);
            JSONObject body = new JSONObject();
            try {
                // The body keys are UserID, ProID, Count and SpeID; a null String value is dropped
                // by JSONObject.put rather than sent as JSON null.
                body.put("UserID", userId);
                body.put("ProID", productId);
                body.put("Count", count);
                body.put("SpeID", specId);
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
