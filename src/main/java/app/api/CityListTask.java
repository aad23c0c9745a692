package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiRequest;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

import org.json.JSONObject;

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
	protected Object doInBackground(Object[] arg0) {
		return runCityQuery((Void[]) arg0);
	}
	
    protected List<CityInfo> runCityQuery(Void... args) {
        CityListParser cityListParser;
        List<CityInfo> list = null;
        
		try {
			cityListParser = new CityListParser(this);
			// The request has no parameters; a null JSONObject is wrapped as the body.
			JSONObject jsonobject = null;
			list = (List<CityInfo>) ApiClient.getInstance().request(RequestBuilder.wrapBody(jsonobject), (ApiRequest) cityListParser);
            return list;
		}catch (SaException saexception) {
			setException(saexception);
		}catch(Exception e){
			e.printStackTrace();
			setException(new SaException(7005, e));
		}
        return null;
    }
}
