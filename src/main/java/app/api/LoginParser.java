/*
 * Reads a login reply into a Customer through JsonParser.parseObject. The response is cast to
 * JSONObject, so a response of any other type throws ClassCastException before parsing starts.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;

import app.util.JsonParser;

import org.json.JSONObject;

/**
 * 用于接收请求结果的解析器
 */
class LoginParser extends BodyParser {
    final LoginTask task;

    LoginParser(LoginTask task) {
        this.task = task;
    }

    @Override
    public Object parse(Object response) throws SaException {
        return parseResult(response);
    }

    public Customer parseResult(Object response) throws SaException {
        return JsonParser.parseObject(Customer.class, (JSONObject) response);
    }
}
