/*
 * Reads the collect list from the reply through JsonParser.parseList, taking the array under the
 * key list and mapping each entry to CollectInfo.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CollectInfo;

import java.util.List;

import app.util.JsonParser;

class CollectListParser extends BodyParser {
    final CollectListTask task;

    CollectListParser(CollectListTask collectListTask) {
        task = collectListTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseCollects(data);
    }

    public List<CollectInfo> parseCollects(Object data) throws SaException {
        // The key here is list, while the product, advert and search parsers use modelList.
        return JsonParser.parseList(CollectInfo.class, "list", data);
    }

}
