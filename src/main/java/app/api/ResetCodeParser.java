/*
 * Maps a reply body to one RegisterVerifyCode for ResetCodeTask by casting the root to a
 * JSONObject and passing it to JsonParser.parseObject.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.RegisterVerifyCode;

import app.util.JsonParser;

import org.json.JSONObject;

class ResetCodeParser extends BodyParser<RegisterVerifyCode> {
    final ResetCodeTask task;

    ResetCodeParser(ResetCodeTask task) {
        super();
        this.task = task;
    }

    @Override
    public RegisterVerifyCode parse(Object root) throws SaException {
        // A root that is not a JSONObject fails here with ClassCastException, not with
        // SaException.
        JSONObject jsonObject = (JSONObject) root;

        return JsonParser.parseObject(RegisterVerifyCode.class, jsonObject);
    }
}
