/*
 * Turns a sub-region reply into CityInfo objects by passing the response, the CityInfo type and
 * the key "modelList" to JsonParser.parseList, the same call CityListByCodeParser makes.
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
class SubCityListParser extends BodyParser {
    final SubCityListTask task;

    SubCityListParser(SubCityListTask task) {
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
