/*
 * Reads the home-page adverts as the list of HomeAdvInfo found under modelList, through
 * JsonParser.parseList.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.HomeAdvInfo;

import java.util.List;

import app.util.JsonParser;

class HomeAdParser extends BodyParser {

    final HomeAdTask task;

    HomeAdParser(HomeAdTask homeAdTask) {
        task = homeAdTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseHomeAds(data);
    }

    public List<HomeAdvInfo> parseHomeAds(Object data) throws SaException {
        // Unlike the object parsers, data is passed on without a cast, so its type check is left
        // to JsonParser.
        return JsonParser.parseList(HomeAdvInfo.class, "modelList", data);
    }

}
