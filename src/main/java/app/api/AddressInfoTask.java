/*
 * Looks up one AddressInfo by user: request puts userId under "UserID", wraps that JSON with
 * RequestBuilder, sends it through the shared ApiClient instance and lets AddressInfoParser build
 * the result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddressInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one AddressInfo for userId. request never throws: every failure goes to setException
 * and the caller gets null.
 */
class AddressInfoTask extends ApiTask<Void, Void, AddressInfo> {
    final ApiRequests api;
    final int userId;

    AddressInfoTask(ApiRequests api, ActivityAsyncTask task, int userId) {
        super(task);
        this.api = api;
        this.userId = userId;
    }

    @Override
    protected AddressInfo doInBackground(Void... params) {
        return request(params);
    }

    protected AddressInfo request(Void... params) {
        try {
            AddressInfoParser parser = new AddressInfoParser(this);
            JSONObject userJson = new JSONObject();
            try {
                // The inner catch turns a JSONException from put into SaException 7006, which the
                // outer SaException clause then records unchanged.
                userJson.put("UserID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(userJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
