/*
 * Runs on the ApiTask worker thread. It maps info to JSON by reflection, so each instance field of
 * UMengInfo becomes a key of the same name. It then wraps that with RequestBuilder and posts it
 * through ApiClient with a CustomerParser that reads the reply. Both failure paths leave the
 * result null and store an SaException, which ApiTask passes to the listener instead of a result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;
import com.telnofen.gongdoocar.entity.UMengInfo;

import app.util.JsonParser;

import org.json.JSONObject;

/**
 * Sends info serialized as the body; returns the reply's Customer, or null after setException.
 */
class UMengLoginTask extends ApiTask<Void, Void, Customer> {
    final ApiRequests api;
    final UMengInfo info;

    UMengLoginTask(ApiRequests api, ActivityAsyncTask task, UMengInfo info) {
        super(task);
        this.api = api;
        this.info = info;
    }

    @Override
    protected Customer doInBackground(Void... params) {
        return request(params);
    }

    protected Customer request(Void... params) {
        try {
            CustomerParser parser = new CustomerParser(this);
            // Built outside an inner try, so a serialization failure here is reported as 7005, not
            // 7006 like the other tasks.
            JSONObject user=JsonParser.toJson(info);
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(user), parser);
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
