/*
 * Maps a reply body to one VersionInfo for VersionTask by casting the root to a JSONObject and
 * passing it to JsonParser.parseObject.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.VersionInfo;

import app.util.JsonParser;

import org.json.JSONObject;

class VersionParser extends BodyParser<VersionInfo> {
    final VersionTask task;

    VersionParser(VersionTask task) {
        super();
        this.task = task;
    }

    @Override
    public VersionInfo parse(Object root) throws SaException {
        // A root that is not a JSONObject fails here with ClassCastException, not with
        // SaException.
        JSONObject jsonObject = (JSONObject) root;

        return JsonParser.parseObject(VersionInfo.class, jsonObject);
    }
}
