package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;

/**
 * Request with no parameters whose reply is discarded. The result is null on success and on
 * failure alike, so failures are seen only through setException.
 */
class EmptyRequestTask extends ApiTask<Void, Void, Void> {
    final ApiRequests api;

    EmptyRequestTask(ApiRequests api, ActivityAsyncTask task) {
        super(task);
        this.api = api;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return request(params);
    }

    protected Void request(Void... params) {
        try {
            EmptyResultParser parser = new EmptyResultParser(this);
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(null), parser);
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
