/*
 * doInBackground forwards to runCityQuery, which builds a CityListParser, sends a wrapped body
 * through the shared ApiClient, and returns the list the parser produced.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

/**
 * Fetches the city list for ApiRequests and returns null on failure.
 */
class CityListTask extends ApiTask {
	final ApiRequests owner;
	
	CityListTask(ApiRequests owner, ActivityAsyncTask listener) {
		super(listener);
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runCityQuery((Void[]) params);
	}
	
    protected List<CityInfo> runCityQuery(Void... args) {
		try {
			CityListParser cityListParser = new CityListParser(this);
			// wrapBody(null) sends a request with no fields of its own; the city list needs no
			// parameters.
			return ApiClient.getInstance().request(RequestBuilder.wrapBody(null), cityListParser);
		}catch (SaException e) {
			setException(e);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
