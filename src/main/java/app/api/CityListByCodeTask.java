/*
 * Background request for the cities under one parent code. It puts the code into a JSON body under
 * "Code", sends it through ApiClient, and lets CityListByCodeParser build the CityInfo list. On
 * failure the exception is stored with setException and null is returned.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CityListByCodeTask extends ApiTask {
    final ApiRequests service;
    // 所需参数
    final String code;

    CityListByCodeTask(ApiRequests service, ActivityAsyncTask<Void, Void, List<CityInfo>> activity, String parentId) {
        super(activity);
        this.service = service;
        this.code = parentId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCityList((Void[]) params);
    }

    protected List<CityInfo> loadCityList(Void... params) {
        try {
            CityListByCodeParser parser = new CityListByCodeParser(this);
            JSONObject builder = new JSONObject();
            try {
                builder.put("Code", this.code);
            } catch (JSONException e) {
                e.printStackTrace();
                // This 7006 SaException is caught by the outer SaException handler and stored as
                // it is, not rewrapped as 7005.
                throw new SaException(7006, e);
            }

            return ApiClient.getInstance().request(RequestBuilder.wrapBody(builder), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return null;
    }

}
