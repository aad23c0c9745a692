/*
 * Wraps each request body in a root object that holds Head and Body; the Head always has
 * ClientType 1, ClientSID and ClientVersion.
 */
package app.api;

import com.telnofen.gongdoocar.entity.ApplicationData;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

    public static JSONObject wrapBody(JSONObject body) {

        JSONObject root = new JSONObject();
        try {
            root.put("Head", buildHead());
            // A null body means no Body key is added, so wrapBody(null) sends an envelope with
            // only the Head.
            root.put("Body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }

    private static JSONObject buildHead() {
        JSONObject head = new JSONObject();
        try {
            head.put("ClientType", 1);
            head.put("ClientSID", ApplicationData.mClientSID);
            head.put("ClientVersion", ApplicationData.mAppVersionCode);
            // The Head is rebuilt on every call, so the user fields follow the current mCustomer;
            // when none is set, they are left out.
            if (null != ApplicationData.mCustomer) {
                head.put("UserPid", ApplicationData.mCustomer.getID());
                head.put("UserToken", ApplicationData.mCustomer.getUserToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head;
    }

}
