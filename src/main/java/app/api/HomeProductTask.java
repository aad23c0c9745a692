/*
 * Fetches a page of home-page products on the ApiTask worker thread. It puts Start and Length into
 * a body, wraps it with RequestBuilder and sends it through ApiClient with a HomeProductParser.
 * Any failure is stored with setException and leaves the result null, so ApiTask hands the
 * listener the exception instead of a list.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.HomeProductInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class HomeProductTask extends ApiTask<Void, Void, List<HomeProductInfo>> {
    final CarApi api;
    final int start;
    final int length;

    HomeProductTask(CarApi carApi, ActivityAsyncTask<Void, Void, List<HomeProductInfo>> listener, int start, int length) {
        super(listener);
        this.api = carApi;
        this.start = start;
        this.length = length;
    }

    @Override
    protected List<HomeProductInfo> doInBackground(Void... params) {
        List<HomeProductInfo> result = null;
        BodyParser parser;
        try {
            parser = new HomeProductParser(this);
            JSONObject body = new JSONObject();
            try {
                body.put("Start", start);
                body.put("Length", length);
            } catch (JSONException e) {
                e.printStackTrace();
                // A failure while filling the body is reported as 7006, separate from the 7005
                // used for failures of the request itself.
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
