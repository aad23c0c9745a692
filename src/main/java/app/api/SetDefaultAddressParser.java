/*
 * Ends a set-default-address request without reading the reply. parseResult returns null for any
 * response, matching the task's Void result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

/**
 * 用于接收请求结果的解析器
 */
class SetDefaultAddressParser extends BodyParser {
    final SetDefaultAddressTask task;

    SetDefaultAddressParser(SetDefaultAddressTask task) {
        this.task = task;
    }

    @Override
    public Object parse(Object response) throws SaException {
        return parseResult(response);
    }

    public Void parseResult(Object response) throws SaException {
        return null;
    }
}
