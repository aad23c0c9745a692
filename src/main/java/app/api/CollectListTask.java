/*
 * Loads one page of a user's collect list: userId, start and length go into the body as UserID,
 * Start and Length, RequestBuilder wraps the body, and CollectListParser turns the reply into a
 * List of CollectInfo. Errors are stored, not thrown, and the list is then null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CollectInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CollectListTask extends ApiTask<Void, Void, List<CollectInfo>> {
    final CarApi api;
    final int userId;
    /**
     * Start and length are sent as given with no range check, so zero or negative values go out
     * unchanged.
     */
    final int start;
    final int length;

    CollectListTask(CarApi carApi, ActivityAsyncTask<Void, Void, List<CollectInfo>> listener, int userId, int start, int length) {
        super(listener);
        this.api = carApi;
        this.userId = userId;
        this.start = start;
        this.length = length;
    }

    @Override
    protected List<CollectInfo> doInBackground(Void... params) {
        // Null on failure, so callers must check the stored exception before they use it, rather
        // than treat it as an empty list.
        List<CollectInfo> result = null;
        BodyParser parser;
        try {
            parser = new CollectListParser(this);
            JSONObject body = new JSONObject();
            try {
                body.put("UserID", userId);
                body.put("Start", start);
                body.put("Length", length);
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
