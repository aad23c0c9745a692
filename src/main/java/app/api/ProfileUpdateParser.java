/*
 * Parser for ProfileUpdateTask: it casts the reply root to a JSONObject and passes it to
 * JsonParser with Void.class as the target type.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

import app.util.JsonParser;

import org.json.JSONObject;

class ProfileUpdateParser extends BodyParser<Void> {
    final ProfileUpdateTask task;

    ProfileUpdateParser(ProfileUpdateTask task) {
        super();
        this.task = task;
    }

    @Override
    public Void parse(Object root) throws SaException {
        // A root that is not a JSONObject fails here with ClassCastException.
        JSONObject jsonObject = (JSONObject) root;
        return JsonParser.parseObject(Void.class,jsonObject);
    }
}
