/*
 * Runs on the ApiTask worker thread and sends one request through ApiClient, whose endpoint
 * ApiTask has already set for this thread. ProvinceListParser maps the reply's modelList to
 * CityInfo.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

/**
 * Fetches the province list with no request parameters, hence the null body; returns null after
 * setException on any failure.
 */
class ProvinceListTask extends ApiTask<Void,Void, List<CityInfo>> {
    final ApiRequests api;

    ProvinceListTask(ApiRequests api, ActivityAsyncTask task) {
        super(task);
        this.api=api;
    }

    @Override
    protected List<CityInfo> doInBackground(Void... params) {
        return request(params);
    }

    protected List<CityInfo> request(Void... params) {
        try {
            ProvinceListParser parser = new ProvinceListParser(this);
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(null), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // Anything other than SaException, such as a ClassCastException from a Body that is
            // not an object, is wrapped as 7005, so the listener always gets an SaException.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
