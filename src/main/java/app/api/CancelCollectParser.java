/*
 * Parser for the cancel-collect request; parseCancelCollect ignores whatever data it gets and
 * returns null, so only exceptions carry meaning.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

class CancelCollectParser extends BodyParser {
    final CancelCollectTask task;

    CancelCollectParser(CancelCollectTask cancelCollectTask) {
        task = cancelCollectTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseCancelCollect(data);
    }

    public Void parseCancelCollect(Object data) throws SaException {
        return null;
    }
}
