/*
 * Turns a city-list reply into CityInfo objects by handing the response to JsonParser.parseList
 * along with the element type and the key "modelList". It keeps the CityListByCodeTask that
 * created it.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import app.util.JsonParser;

import java.util.List;

/**
 * 用于接收请求结果的解析器
 */
class CityListByCodeParser extends BodyParser {
    final CityListByCodeTask task;

    CityListByCodeParser(CityListByCodeTask task) {
        this.task = task;
    }

    @Override
    public Object parse(Object response) throws SaException {
        return parseResult(response);
    }

    public List<CityInfo> parseResult(Object response) throws SaException {
        return JsonParser.parseList(CityInfo.class, "modelList", response);
    }
}
