package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

/**
 * Fetches the city list with no request parameters, hence the null body; returns null after
 * setException on any failure.
 */
class CityListTask2 extends ApiTask<Void,Void, List<CityInfo>> {
    final ApiRequests api;

    CityListTask2(ApiRequests api, ActivityAsyncTask task) {
        super(task);
        this.api=api;
    }

    @Override
    protected List<CityInfo> doInBackground(Void... params) {
        return request(params);
    }

    protected List<CityInfo> request(Void... params) {
        try {
            CityListParser2 parser = new CityListParser2(this);
            List<CityInfo> cityInfo = ApiClient.getInstance().request(RequestBuilder.wrapBody(null), parser);
            return cityInfo;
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
