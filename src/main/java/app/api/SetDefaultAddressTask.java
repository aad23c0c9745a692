/*
 * Background request that marks one address as the default. The body carries the current user's id
 * from ApplicationData.mCustomer under "UserID" and the address id under "AddressID", and
 * SetDefaultAddressParser ignores the reply.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.ApplicationData;

import org.json.JSONException;
import org.json.JSONObject;

class SetDefaultAddressTask extends ApiTask {
    final ApiRequests service;
    // 所需参数
    final String addressId;

    SetDefaultAddressTask(ApiRequests service, ActivityAsyncTask<Void, Void, Void> activity, String addressId) {
        super(activity);
        this.service = service;
        this.addressId = addressId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return setDefaultAddressRemote((Void[]) params);
    }

    protected Void setDefaultAddressRemote(Void... params) {
        try {
            SetDefaultAddressParser parser = new SetDefaultAddressParser(this);
            JSONObject builder = new JSONObject();
            try {
                // Reads shared app state when the task runs. If mCustomer is null, the
                // NullPointerException skips the JSONException handler and is reported as 7005 by
                // the outer one.
                builder.put("UserID", ApplicationData.mCustomer.getID());
                builder.put("AddressID", this.addressId);
            } catch (JSONException e) {
                e.printStackTrace();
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
