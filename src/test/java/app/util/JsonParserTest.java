/*
 * Pins how JsonParser maps JSON objects onto entities and back. It covers conversion between JSON
 * numbers and strings and the fields' types, and what absent, null and unknown keys do. It also
 * covers lists nested two levels deep and a round trip through toJson that must give back the same
 * values.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telnofen.gongdoocar.entity.AllBrand;
import com.telnofen.gongdoocar.entity.CarDetail;
import com.telnofen.gongdoocar.entity.Customer;
import com.telnofen.gongdoocar.entity.ProductSpe;
import com.telnofen.gongdoocar.entity.ProductSpeValue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class JsonParserTest {

    @Test
    public void mapsJsonToEntitiesAndBack() throws Exception {
        CarDetail d = JsonParser.parseObject(CarDetail.class, new JSONObject("{\"ID\":101,\"Price\":189800,"
                + "\"IsCollect\":1,\"Description\":null,\"Other\":2,\"ProductPicList\":[{\"ImgPath\":\"a.png\"}],"
                + "\"ProductSpeList\":[{\"SpeName\":\"颜色\",\"ProductSpeValueList\":[{\"SVID\":7,\"Value\":\"白\"},"
                + "{\"SVID\":8,\"Value\":\"黑\"}]}]}"));
        // A JSON number read into a String field keeps its digits.
        assertEquals("101", d.getID());
        assertEquals("189800", d.getPrice());
        // 1 reads as true; below, "false" and "True" show that strings are also accepted and
        // parsed case-insensitively.
        assertTrue(d.isCollect());
        // A JSON null leaves the field null, and a key absent from the JSON leaves its list null
        // rather than empty. The unknown key "Other" is ignored without error.
        assertNull(d.getDescription());
        assertNull(d.getSpeProductList());
        ProductSpe spe = d.getProductSpeList().get(0);
        // Index 1 is the second value of the first spec, whose numeric SVID 8 was read as the text
        // "8".
        assertEquals("8", spe.getProductSpeValueList().get(1).getSVID());
        assertFalse(JsonParser.parseObject(CarDetail.class, new JSONObject("{\"IsCollect\":\"false\"}")).isCollect());
        assertTrue(JsonParser.parseObject(CarDetail.class, new JSONObject("{\"IsCollect\":\"True\"}")).isCollect());
        // A numeric string fills an int field; a non-numeric one throws a RuntimeException.
        assertEquals(7, JsonParser.parseObject(Customer.class, new JSONObject("{\"ID\":\"7\"}")).getID());
        assertThrows(RuntimeException.class,
                () -> JsonParser.parseObject(Customer.class, new JSONObject("{\"ID\":\"seven\"}")));
        // Void.class yields null rather than an object.
        assertNull(JsonParser.parseObject(Void.class, new JSONObject()));
        // A missing list key gives an empty list, not null.
        assertTrue(JsonParser.parseList(AllBrand.class, "list", new JSONObject()).isEmpty());
        List<AllBrand> brands = JsonParser.parseList(AllBrand.class, "list", new JSONObject(
                "{\"list\":[{\"Name\":\"宝马\",\"BrandChildList\":[{\"ID\":3,\"Name\":\"X5\"}]}]}"));
        assertEquals("3", brands.get(0).getBrandChildList().get(0).getID());

        // Round trip: nested values and the boolean must survive toJson and a fresh parse.
        CarDetail back = JsonParser.parseObject(CarDetail.class, new JSONObject(JsonParser.toJson(d).toString()));
        assertEquals("白", back.getProductSpeList().get(0).getProductSpeValueList().get(0).getValue());
        assertTrue(back.isCollect());
        // toJson also takes a List or an array and then returns a JSONArray, which parseList can
        // read directly through its JSONArray overload.
        assertEquals("a.png", JsonParser.toJson(d.getProductPicList()).getJSONObject(0).getString("ImgPath"));
        JSONArray values = JsonParser.toJson(spe.getProductSpeValueList().toArray(new ProductSpeValue[0]));
        assertEquals("黑", JsonParser.parseList(ProductSpeValue.class, new JSONArray(values.toString())).get(1).getValue());
        // Null fields are left out of toJson's output instead of being written as JSON null.
        assertFalse(JsonParser.toJson(d).has("Description"));
    }
}
