/*
 * Turns a payment reply into a UnionPayTNInfo with JsonParser.parseObject. The reply is cast to
 * JSONObject first, so a response of another type throws before any field is read.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.UnionPayTNInfo;

import app.util.JsonParser;

import org.json.JSONObject;

/**
 * 用于接收请求结果的解析器
 */
class UnionPayTNParser extends BodyParser {
    final UnionPayTNTask task;

    UnionPayTNParser(UnionPayTNTask task) {
        this.task = task;
    }

    @Override
    public Object parse(Object response) throws SaException {
        return parseResult(response);
    }

    public UnionPayTNInfo parseResult(Object response) throws SaException {
        return JsonParser.parseObject(UnionPayTNInfo.class, (JSONObject) response);
    }
}
