/*
 * Builds the AddressInfo list for AddressListTask by reading the "modelList" entry of the reply
 * root through JsonParser.parseList.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AddressInfo;

import app.util.JsonParser;

import java.util.List;

class AddressListParser extends BodyParser<List<AddressInfo>>{
    final AddressListTask task;

    AddressListParser(AddressListTask task) {
        super();
        this.task = task;
    }

    @Override
    public List<AddressInfo> parse(Object root) throws SaException {
        // The root is passed on uncast, so JsonParser alone decides how to read it.
        return JsonParser.parseList(AddressInfo.class, "modelList", root);
    }
}
