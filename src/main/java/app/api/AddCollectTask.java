/*
 * Sends productId and userId as ProductID and UserID in a wrapped body and parses the reply with
 * AddCollectParser. The result type is Void and the parser returns null, so callers must check the
 * stored exception, not the return value, to tell success from failure.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;

import org.json.JSONException;
import org.json.JSONObject;

class AddCollectTask extends ApiTask<Void, Void, Void> {
    final CarApi api;
    final String productId;
    final int userId;

    AddCollectTask(CarApi carApi, ActivityAsyncTask<Void, Void, Void> listener,
                   String productId, int userId) {
        super(listener);
        this.api = carApi;
        this.productId = productId;
        this.userId = userId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Void result = null;
        BodyParser parser;
        try {
            parser = new AddCollectParser(this);
            JSONObject body = new JSONObject();
            try {
                body.put("ProductID", productId);
                body.put("UserID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown as SaException so that the outer catch stores it with code 7006 rather
                // than wrapping it as 7005.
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
