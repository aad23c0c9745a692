/*
 * Parser for the add-collect request that ignores the reply data and always yields null, so
 * success shows only as the absence of a stored exception.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

class AddCollectParser extends BodyParser {
    final AddCollectTask task;

    AddCollectParser(AddCollectTask addCollectTask) {
        task = addCollectTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseAddCollect(data);
    }

    public Void parseAddCollect(Object data) throws SaException {
        return null;
    }
}
