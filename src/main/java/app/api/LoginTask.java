/*
 * Background login request. The user name and password go into a JSON body under "UserName" and
 * "Password", ApiClient sends it, and LoginParser turns the reply into a Customer. Errors never
 * leave the method: they are stored with setException and the result is null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;

import org.json.JSONException;
import org.json.JSONObject;

class LoginTask extends ApiTask {
    final ApiRequests service;
    final String userName;
    final String password;

    LoginTask(ApiRequests service, ActivityAsyncTask<Void, Void, Customer> activity, String userName, String password) {
        super(activity);
        this.service = service;
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadLogin((Void[]) params);
    }

    protected Customer loadLogin(Void... params) {
        try {
            LoginParser parser = new LoginParser(this);
            JSONObject builder = new JSONObject();
            try {
                builder.put("UserName", this.userName);
                builder.put("Password", this.password);
            } catch (JSONException e) {
                e.printStackTrace();
                // JSONException is checked, so the put calls need this handler. It is rewrapped as
                // 7006, which the outer SaException handler passes on unchanged.
                throw new SaException(7006, e);
            }

            return ApiClient.getInstance().request(RequestBuilder.wrapBody(builder), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception that reaches here is printed, then wrapped as code 7005, so
            // setException always receives an SaException.
            setException(new SaException(7005, e));
        }
        return null;
    }

}
