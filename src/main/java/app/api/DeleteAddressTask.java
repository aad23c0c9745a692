/*
 * Background request that deletes one address. The address id goes into the JSON body under
 * "AddressID" and is sent through ApiClient, and DeleteAddressParser discards the reply.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAddressTask extends ApiTask {
    final ApiRequests service;
    // 所需参数
    final String addressId;

    DeleteAddressTask(ApiRequests service, ActivityAsyncTask<Void, Void, Void> activity, String addressId) {
        super(activity);
        this.service = service;
        this.addressId = addressId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteAddressRemote((Void[]) params);
    }

    protected Void deleteAddressRemote(Void... params) {
        try {
            DeleteAddressParser parser = new DeleteAddressParser(this);
            JSONObject builder = new JSONObject();
            try {
                builder.put("AddressID", this.addressId);
            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown as code 7006 so that the outer SaException handler records it directly.
                throw new SaException(7006, e);
            }

            return ApiClient.getInstance().request(RequestBuilder.wrapBody(builder), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        // The parser also returns null on success, so only an exception recorded by setException
        // tells a failure apart from a completed delete.
        return null;
    }

}
