/*
 * Accepts a delete-address reply without reading it: parseResult ignores the response and always
 * returns null, which matches the task's Void result.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

/**
 * 用于接收请求结果的解析器
 */
class DeleteAddressParser extends BodyParser {
    final DeleteAddressTask task;

    DeleteAddressParser(DeleteAddressTask task) {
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
