/*
 * Turns the Body of the province-list reply into CityInfo entries from its modelList array, with
 * an empty list when that array is absent. ApiClient calls parse with the Body.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

import app.util.JsonParser;

class ProvinceListParser extends BodyParser {
    final ProvinceListTask task;

    ProvinceListParser(ProvinceListTask provinceListTask) {
        task = provinceListTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseProvinces(data);
    }

    public List<CityInfo> parseProvinces(Object data) throws SaException {
        return JsonParser.parseList(CityInfo.class, "modelList", data);
    }
}
