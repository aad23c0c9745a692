/*
 * Ignores the reply root and returns null, so EmptyRequestTask gets null whatever the body holds.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

class EmptyResultParser extends BodyParser<Void> {
    final EmptyRequestTask task;

    EmptyResultParser(EmptyRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public Void parse(Object root) throws SaException {
        return null;
    }
}
