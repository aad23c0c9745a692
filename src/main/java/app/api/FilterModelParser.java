/*
 * Converts the filter reply into one CarProductFilterModel using JsonParser.parseObject; parse is
 * the generic BodyParser entry and only forwards.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarProductFilterModel;

import org.json.JSONObject;

import app.util.JsonParser;

class FilterModelParser extends BodyParser {

    final FilterModelTask task;

    FilterModelParser(FilterModelTask filterModelTask) {
        task = filterModelTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseFilterModel(data);
    }

    public CarProductFilterModel parseFilterModel(Object data) throws SaException {
        // Expects a JSONObject; any other data type throws ClassCastException from this cast.
        return JsonParser.parseObject(CarProductFilterModel.class, (JSONObject) data);
    }

}
