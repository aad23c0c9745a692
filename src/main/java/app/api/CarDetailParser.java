/*
 * Maps the product-detail reply onto a CarDetail through JsonParser.parseObject; parse only
 * forwards to parseCarDetail.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarDetail;

import org.json.JSONObject;

import app.util.JsonParser;

class CarDetailParser extends BodyParser {
    final CarDetailTask task;

    CarDetailParser(CarDetailTask carDetailTask) {
        task = carDetailTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseCarDetail(data);
    }

    public CarDetail parseCarDetail(Object data) throws SaException {
        // The data must already be a JSONObject; a list or a string here ends in
        // ClassCastException, not in SaException.
        return JsonParser.parseObject(CarDetail.class, (JSONObject) data);
    }

}
