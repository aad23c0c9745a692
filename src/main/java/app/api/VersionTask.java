/*
 * Requests VersionInfo through the shared ApiClient instance, passing null to
 * RequestBuilder.wrapBody, and VersionParser builds the result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.VersionInfo;

/**
 * Fetches VersionInfo with no request parameters, hence the null body. Returns null after
 * setException on any failure.
 */
class VersionTask extends ApiTask<Void, Void, VersionInfo> {
    final ApiRequests api;

    VersionTask(ApiRequests api, ActivityAsyncTask task) {
        super(task);
        this.api = api;
    }

    @Override
    protected VersionInfo doInBackground(Void... params) {
        return request(params);
    }

    protected VersionInfo request(Void... params) {
        try {
            VersionParser parser = new VersionParser(this);
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(null), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // An SaException keeps its own code in the clause above; every other exception is
            // wrapped here as 7005.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
