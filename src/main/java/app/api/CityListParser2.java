package app.api;

import com.telnofen.gongdoocar.connect.ApiRequest;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import java.util.List;

import app.util.JsonParser;

class CityListParser2 extends ApiRequest {
    final CityListTask2 task;

    CityListParser2(CityListTask2 CityListTask2) {
        task = CityListTask2;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseCities(data);
    }

    public List<CityInfo> parseCities(Object data) throws SaException {
        return JsonParser.parseList(CityInfo.class, "modelList", data);
    }
}
