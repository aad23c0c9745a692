/*
 * Maps a reply body to one RegisterVerifyCode for VerifyCodeTask by casting the root to a
 * JSONObject and passing it to JsonParser.parseObject.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.RegisterVerifyCode;

import app.util.JsonParser;

import org.json.JSONObject;

class VerifyCodeParser extends BodyParser<RegisterVerifyCode> {
    final VerifyCodeTask task;

    VerifyCodeParser(VerifyCodeTask task) {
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
