/*
 * Maps a reply body to one Customer for RegisterTask by casting the root to a JSONObject and
 * passing it to JsonParser.parseObject.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.Customer;

import app.util.JsonParser;

import org.json.JSONObject;

class RegisterParser extends BodyParser<Customer> {
    final RegisterTask task;

    RegisterParser(RegisterTask task) {
        super();
        this.task = task;
    }

    @Override
    public Customer parse(Object root) throws SaException {
        // A root that is not a JSONObject fails here with ClassCastException, not with
        // SaException.
        JSONObject jsonObject = (JSONObject) root;

        return JsonParser.parseObject(Customer.class, jsonObject);
    }
}
