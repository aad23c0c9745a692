/*
 * Looks up a Customer by ID: request puts userId under "UserID", wraps that JSON with
 * RequestBuilder, sends it through the shared ApiClient instance and lets CustomerByIdParser build
 * the result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the Customer for userId; request never throws, so every failure reaches setException
 * and the caller gets null.
 */
class CustomerByIdTask extends ApiTask<Void, Void, Customer> {
    final ApiRequests api;
    final int userId;

    CustomerByIdTask(ApiRequests api, ActivityAsyncTask task, int userId) {
        super(task);
        this.api = api;
        this.userId = userId;
    }

    @Override
    protected Customer doInBackground(Void... params) {
        return request(params);
    }

    protected Customer request(Void... params) {
        try {
            CustomerByIdParser parser = new CustomerByIdParser(this);
            JSONObject userJson = new JSONObject();
            try {
                // A JSONException from put becomes SaException 7006 in the inner catch; the outer
                // SaException clause then hands it to setException with that code intact.
                userJson.put("UserID", userId);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(userJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // This clause comes after the SaException one, so only exceptions that are not
            // SaException get wrapped as 7005.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
