/*
 * Posts message content for a user: request builds a JSON body of "UserID" and "Content", wraps it
 * with RequestBuilder, sends it through the shared ApiClient instance, and MessageParser handles
 * the reply.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a message from userId. The result type is Void, so the return value is null either way;
 * failures show only via setException.
 */
class SendMessageTask extends ApiTask<Void,Void,Void>{
    final ApiRequests api;
    final int userId;
    final String content;


    SendMessageTask(ApiRequests api, ActivityAsyncTask task,int userId,String content) {
        super(task);
        this.api=api;
        this.userId=userId;
        this.content=content;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return request(params);
    }

    protected Void request(Void... params) {
        try {
            MessageParser parser = new MessageParser(this);
            JSONObject messageJson = new JSONObject();
            try {
                messageJson.put("UserID",userId);
                // With org.json, putting a null value removes the key, so null content sends a
                // body with only "UserID".
                messageJson.put("Content", content);
            } catch (JSONException e) {
                e.printStackTrace();
                // Marks a failure to build the body as 7006, apart from the 7005 used for other
                // non-SaException errors.
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(messageJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // Reached only by exceptions that are not SaException, because the clause before it
            // catches those first.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
