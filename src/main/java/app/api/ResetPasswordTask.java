/*
 * Resets a password: request puts mobile, password and smsCode under "Mobile", "Password" and
 * "SMSCode", wraps that JSON with RequestBuilder, sends it through the shared ApiClient instance
 * and lets ResetPasswordParser build the Customer.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resets the password for mobile using smsCode; returns the Customer from the reply, or null after
 * setException on any failure.
 */
class ResetPasswordTask extends ApiTask<Void, Void, Customer> {
    final ApiRequests api;
    final String mobile,password,smsCode;

    ResetPasswordTask(ApiRequests api, ActivityAsyncTask task,String mobile,String password,String smsCode) {
        super(task);
        this.api = api;
        this.mobile=mobile;
        this.password=password;
        this.smsCode=smsCode;
    }

    @Override
    protected Customer doInBackground(Void... params) {
        return request(params);
    }

    protected Customer request(Void... params) {
        try {
            ResetPasswordParser parser = new ResetPasswordParser(this);
            JSONObject resetPasswordJson = new JSONObject();
            try {
                resetPasswordJson.put("Mobile", mobile);
                // With org.json, a null value removes the key, so any null argument is left out of
                // the body rather than sent as null.
                resetPasswordJson.put("Password",password);
                resetPasswordJson.put("SMSCode",smsCode);
            } catch (JSONException e) {
                e.printStackTrace();
                // The 7006 code raised here passes through the outer SaException clause unchanged.
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(resetPasswordJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // SaException is caught before this clause, so only other exceptions, such as a
            // runtime error from ApiClient or the parser, are wrapped as 7005.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
