/*
 * Completes a save-address request without reading the reply: parseResult always returns null,
 * which is the task's Void result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

/**
 * 用于接收请求结果的解析器
 */
class SaveAddressParser extends BodyParser {
    final SaveAddressTask task;

    SaveAddressParser(SaveAddressTask task) {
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
