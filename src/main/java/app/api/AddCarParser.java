/*
 * Turns the reply of the AddCar request into an AddCar entity; parse is the generic BodyParser
 * entry and forwards to parseAddCar.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddCar;

import org.json.JSONObject;

import app.util.JsonParser;

class AddCarParser extends BodyParser {
    final AddCarTask task;

    AddCarParser(AddCarTask addCarTask) {
        task = addCarTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseAddCar(data);
    }

    public AddCar parseAddCar(Object data) throws SaException {
        // The data must already be a JSONObject, because any other type fails in this cast with
        // ClassCastException.
        return JsonParser.parseObject(AddCar.class, (JSONObject) data);
    }
}
