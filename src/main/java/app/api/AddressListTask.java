/*
 * Fetches the address list of the current customer: the user ID is read from the static
 * ApplicationData.mCustomer, not from a constructor argument, then sent as "UserID", and
 * AddressListParser turns the reply into a list.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.entity.ApplicationData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListTask extends ApiTask<Void,Void, List<AddressInfo>> {
    final ApiRequests api;

    AddressListTask(ApiRequests api, ActivityAsyncTask task) {
        super(task);
        this.api=api;
    }

    @Override
    protected List<AddressInfo> doInBackground(Void... params) {
        return request(params);
    }

    protected List<AddressInfo> request(Void... params) {
        try {
            AddressListParser parser = new AddressListParser(this);
            JSONObject userJson = new JSONObject();
            try {
                // ApplicationData.mCustomer must be set before this runs; if it is null, the
                // NullPointerException is not a JSONException, so it reaches the outer catch and
                // is recorded as SaException 7005.
                userJson.put("UserID", ApplicationData.mCustomer.getID());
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
