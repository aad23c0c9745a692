/*
 * Reads the hot search keywords as a list of SearchHotInfo from the array under the key list,
 * using JsonParser.parseList.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.SearchHotInfo;

import java.util.List;

import app.util.JsonParser;

class HotSearchParser extends BodyParser {
    final HotSearchTask task;

    HotSearchParser(HotSearchTask hotSearchTask) {
        task = hotSearchTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseHotKeys(data);
    }

    public List<SearchHotInfo> parseHotKeys(Object data) throws SaException {
        // Passes data on without a cast, so this method itself cannot raise ClassCastException.
        return JsonParser.parseList(SearchHotInfo.class, "list", data);
    }

}
