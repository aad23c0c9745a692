/*
 * Requests a code for a mobile number: request builds a one-key JSON body, wraps it with
 * RequestBuilder, sends it through the shared ApiClient instance and lets ResetCodeParser build
 * the RegisterVerifyCode.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.RegisterVerifyCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same "Mobile" body as VerifyCodeTask, parsed into RegisterVerifyCode; returns null after
 * setException on any failure.
 */
class ResetCodeTask extends ApiTask<Void, Void, RegisterVerifyCode> {
    final ApiRequests api;
    final String mobile;

    ResetCodeTask(ApiRequests api, ActivityAsyncTask task, String mobile) {
        super(task);
        this.api = api;
        this.mobile = mobile;
    }

    @Override
    protected RegisterVerifyCode doInBackground(Void... params) {
        return request(params);
    }

    protected RegisterVerifyCode request(Void... params) {
        try {
            ResetCodeParser parser = new ResetCodeParser(this);
            JSONObject verifyCodeJson = new JSONObject();
            try {
                // With org.json, putting a null value removes the key, so a null mobile sends an
                // empty JSON object.
                verifyCodeJson.put("Mobile", mobile);
            } catch (JSONException e) {
                e.printStackTrace();
                // Becomes SaException 7006, which the outer clause records as is.
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(verifyCodeJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // SaException is caught before this clause, so only other exceptions are wrapped as
            // 7005.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
