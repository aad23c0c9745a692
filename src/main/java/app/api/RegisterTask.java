/*
 * Registers an account: request puts userName, password and smsCode under "UserName", "Password"
 * and "SMSCode", wraps that JSON with RequestBuilder, sends it through the shared ApiClient
 * instance and lets RegisterParser build the Customer.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with userName, password and smsCode; returns the Customer from the reply, or null
 * after setException on any failure.
 */
class RegisterTask extends ApiTask<Void, Void, Customer> {
    final ApiRequests api;
    final String userName,password,smsCode;

    RegisterTask(ApiRequests api, ActivityAsyncTask task,String userName,String password,String smsCode) {
        super(task);
        this.api = api;
        this.userName=userName;
        this.password=password;
        this.smsCode=smsCode;
    }

    @Override
    protected Customer doInBackground(Void... params) {
        return request(params);
    }

    protected Customer request(Void... params) {
        try {
            RegisterParser parser = new RegisterParser(this);
            JSONObject registerJson = new JSONObject();
            try {
                registerJson.put("UserName", userName);
                // With org.json, a null value removes the key, so a null password or smsCode is
                // left out of the body rather than sent as null.
                registerJson.put("Password",password);
                registerJson.put("SMSCode",smsCode);
            } catch (JSONException e) {
                e.printStackTrace();
                // The 7006 code raised here passes through the outer SaException clause unchanged,
                // so it is not rewrapped as 7005.
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(registerJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // Only exceptions other than SaException reach this clause; they are wrapped as 7005
            // before setException.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
