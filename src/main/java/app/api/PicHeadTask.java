/*
 * Sends a user ID together with a file string: request builds a JSON body of "UserID" and "File",
 * wraps it with RequestBuilder, sends it through the shared ApiClient instance and lets
 * PicHeadParser build the PicHeadInfo.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.PicHeadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends userId and file; returns the parsed PicHeadInfo, or null after setException.
 */
class PicHeadTask extends ApiTask<Void, Void, PicHeadInfo> {
    final ApiRequests api;
    final int userId;
    final String file;

    PicHeadTask(ApiRequests api, ActivityAsyncTask task, int userId, String file) {
        super(task);
        this.api = api;
        this.userId = userId;
        this.file = file;
    }

    @Override
    protected PicHeadInfo doInBackground(Void... params) {
        return request(params);
    }

    protected PicHeadInfo request(Void... params) {
        try {
            PicHeadParser parser = new PicHeadParser(this);
            JSONObject userJson = new JSONObject();
            try {
                userJson.put("UserID", userId);
                // With org.json, putting a null value removes the key, so a null file sends a body
                // with only "UserID".
                userJson.put("File", file);
            } catch (JSONException e) {
                e.printStackTrace();
                // Reported as 7006 so a body-building failure can be told apart from the 7005 used
                // for every other non-SaException error.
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
