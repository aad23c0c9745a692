/*
 * Maps the product-list reply, the array under modelList, into CarProduct objects through
 * JsonParser.parseList; parse forwards to parseProducts.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarProduct;

import java.util.List;

import app.util.JsonParser;

class ProductListParser extends BodyParser {
    final ProductListTask task;

    ProductListParser(ProductListTask productListTask) {
        task = productListTask;
    }

    @Override
    public Object parse(Object data) throws SaException {
        return parseProducts(data);
    }

    public List<CarProduct> parseProducts(Object data) throws SaException {
        // Data is passed on without a cast, which leaves type checks to JsonParser.
        return JsonParser.parseList(CarProduct.class, "modelList", data);
    }

}
