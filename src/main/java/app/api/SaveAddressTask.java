/*
 * Background request that saves an address. The whole AddressInfo is turned into the JSON body
 * with JsonParser.toJson and sent through ApiClient, and SaveAddressParser ignores the reply.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddressInfo;

import app.util.JsonParser;

import org.json.JSONObject;

class SaveAddressTask extends ApiTask {
    final ApiRequests service;
    // 所需参数
    final AddressInfo address;

    SaveAddressTask(ApiRequests service, ActivityAsyncTask<Void, Void, Void> activity, AddressInfo info) {
        super(activity);
        this.service = service;
        this.address = info;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveAddressRemote((Void[]) params);
    }

    protected Void saveAddressRemote(Void... params) {
        try {
            SaveAddressParser parser = new SaveAddressParser(this);
            // There is no separate 7006 step here. An exception from toJson that is not an
            // SaException falls to the general handler and is reported as 7005.
            JSONObject builder = JsonParser.toJson(this.address);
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
