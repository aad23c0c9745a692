/*
 * Maps a reply body to one PicHeadInfo for PicHeadTask by casting the root to a JSONObject and
 * passing it to JsonParser.parseObject.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.PicHeadInfo;

import app.util.JsonParser;

import org.json.JSONObject;

class PicHeadParser extends BodyParser<PicHeadInfo> {
    final PicHeadTask task;

    PicHeadParser(PicHeadTask task) {
        super();
        this.task = task;
    }

    @Override
    public PicHeadInfo parse(Object root) throws SaException {
        // A root that is not a JSONObject fails here with ClassCastException, not with
        // SaException.
        JSONObject jsonObject = (JSONObject) root;

        return JsonParser.parseObject(PicHeadInfo.class, jsonObject);
    }
}
