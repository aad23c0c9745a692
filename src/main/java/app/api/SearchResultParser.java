/*
 * Turns the search reply into a list of SearchInfo, taken by JsonParser.parseList from the array
 * under modelList; parse only forwards.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.SearchInfo;

import java.util.List;

import app.util.JsonParser;

class SearchResultParser extends BodyParser {

    final SearchTask task;

    SearchResultParser(SearchTask searchTask) {
        task = searchTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseSearchResults(data);
    }

    public List<SearchInfo> parseSearchResults(Object data) throws SaException {
        // Returns whatever JsonParser.parseList yields and adds no checks of its own.
        return JsonParser.parseList(SearchInfo.class, "modelList", data);
    }

}
