/*
 * Turns a reply into a list of AllBrand by reading the "modelList" entry of the root through
 * JsonParser.parseList; its constructor takes an AllBrandListTask.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AllBrand;

import app.util.JsonParser;

import java.util.List;

class BrandListParser extends BodyParser<List<AllBrand>>{
    final AllBrandListTask task;

    BrandListParser(AllBrandListTask task) {
        super();
        this.task = task;
    }

    @Override
    public List<AllBrand> parse(Object root) throws SaException {
        return JsonParser.parseList(AllBrand.class, "modelList", root);
    }
}
