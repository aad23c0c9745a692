/*
 * Turns the Body of a home-product reply into HomeProductInfo entries read from its modelList
 * array. ApiClient calls parse with that Body, and an absent modelList gives an empty list.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.HomeProductInfo;

import java.util.List;

import app.util.JsonParser;

class HomeProductParser extends BodyParser {
    final HomeProductTask task;

    HomeProductParser(HomeProductTask homeProductTask) {
        task = homeProductTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseHomeProducts(data);
    }

    public List<HomeProductInfo> parseHomeProducts(Object data) throws SaException {
        return JsonParser.parseList(HomeProductInfo.class, "modelList", data);
    }

}
