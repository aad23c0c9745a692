/*
 * Converts an order-detail reply into an OrderInfo with JsonParser.parseObject. The response must
 * be a JSONObject, because the cast throws for any other type.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import app.util.JsonParser;

import org.json.JSONObject;

/**
 * 用于接收请求结果的解析器
 */
class OrderInfoParser extends BodyParser {
    final OrderInfoTask task;

    OrderInfoParser(OrderInfoTask task) {
        this.task = task;
    }

    @Override
    public Object parse(Object response) throws SaException {
        return parseResult(response);
    }

    public OrderInfo parseResult(Object response) throws SaException {
        return JsonParser.parseObject(OrderInfo.class, (JSONObject) response);
    }
}
