/*
 * Maps a reply body to one AddressInfo for AddressInfoTask by casting the root to a JSONObject and
 * passing it to JsonParser.parseObject.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddressInfo;

import app.util.JsonParser;

import org.json.JSONObject;

class AddressInfoParser extends BodyParser<AddressInfo> {
    final AddressInfoTask task;

    AddressInfoParser(AddressInfoTask task) {
        super();
        this.task = task;
    }

    @Override
    public AddressInfo parse(Object root) throws SaException {
        // A root that is not a JSONObject fails here with ClassCastException, not with
        // SaException.
        JSONObject jsonObject = (JSONObject) root;

        return JsonParser.parseObject(AddressInfo.class, jsonObject);
    }
}
