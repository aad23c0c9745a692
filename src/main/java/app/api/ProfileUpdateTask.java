/*
 * Sends profile fields for one user: request copies the constructor values into a JSON body with
 * keys "UserID", "Name", "Sex", "BirthDay", "QQ" and "Email", sends it through the shared
 * ApiClient instance, and ProfileUpdateParser handles the reply.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileUpdateTask extends ApiTask<Void, Void, Void> {
    final ApiRequests api;
    final int userId;
    final String name,sex,qq,email,birthDay;

    /**
     * The parameter order is name, sex, birthDay, qq, email, which differs from the field
     * declaration order, so callers must pass birthDay before qq and email.
     */
    ProfileUpdateTask(ApiRequests api, ActivityAsyncTask task,int userId,String name,String sex,String birthDay,String qq,String email) {
        super(task);
        this.api = api;
        this.userId=userId;
        this.name=name;
        this.sex=sex;
        this.birthDay=birthDay;
        this.qq=qq;
        this.email=email;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return request(params);
    }

    protected Void request(Void... params) {
        try {
            ProfileUpdateParser parser = new ProfileUpdateParser(this);
            JSONObject userJson = new JSONObject();
            try {
                userJson.put("UserID", userId);
                // With org.json, a null value removes the key, so any null profile field is left
                // out of the body rather than sent as null.
                userJson.put("Name",name);
                userJson.put("Sex",sex);
                userJson.put("BirthDay", birthDay);
                userJson.put("QQ",qq);
                userJson.put("Email",email);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(userJson), parser);
        } catch (SaException e) {
            setException(e);
            return null;
        } catch (Exception e) {
            // Reached only for exceptions that are not SaException, because the clause before it
            // takes those; they are wrapped as 7005.
            e.printStackTrace();
            setException(new SaException(7005, e));
            return null;
        }
    }
}
