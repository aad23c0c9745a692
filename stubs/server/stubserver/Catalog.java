// Stand-in for the app's HTTP API server, which can't be had: brands, products, filters, search,
// home lists, adverts, hot keys, collects and the version record, kept in memory and seeded from data.json.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.list;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.require;

class Catalog {

    private static final String[] ROW_KEYS = {"ID", "Name", "HeadImg", "StoreID", "StoreName", "Price", "MarketPrice"};

    private final Users users;
    private final JSONArray brands;
    private final JSONObject filters;
    private final JSONArray hotKeys;
    private final JSONArray adverts;
    private final JSONObject version;
    private final List<JSONObject> products = new ArrayList<>();
    /** Product ID → "brand series" text, searched together with the product name. */
    private final Map<String, String> seriesText = new HashMap<>();
    /** User ID → collected product IDs, newest first. */
    private final Map<Integer, List<String>> collects = new HashMap<>();

    Catalog(JSONObject data, Users users) throws JSONException {
        this.users = users;
        brands = data.getJSONArray("brands");
        filters = data.getJSONObject("filters");
        hotKeys = data.getJSONArray("hotKeys");
        adverts = data.getJSONArray("adverts");
        version = data.getJSONObject("version");
        Map<String, String> series = new HashMap<>();
        for (int i = 0; i < brands.length(); i++) {
            JSONArray children = brands.getJSONObject(i).getJSONArray("BrandChildList");
            for (int j = 0; j < children.length(); j++) {
                series.put(children.getJSONObject(j).getString("ID"),
                        brands.getJSONObject(i).getString("Name") + " " + children.getJSONObject(j).getString("Name"));
            }
        }
        JSONArray seed = data.getJSONArray("products");
        for (int i = 0; i < seed.length(); i++) {
            JSONObject product = seed.getJSONObject(i);
            products.add(product);
            seriesText.put(product.getString("ID"), series.get(product.getString("CateID")));
        }
    }

    JSONObject product(String id) {
        for (JSONObject product : products) {
            if (product.optString("ID").equals(id)) {
                return product;
            }
        }
        throw new StubServer.ApiError(2001, "该车型不存在或已下架");
    }

    private static List<JSONObject> rows(List<JSONObject> items) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items) {
            out.add(pick(item, ROW_KEYS));
        }
        return out;
    }

    private List<String> collectsOf(int userId) {
        List<String> ids = collects.get(userId);
        if (ids == null) {
            ids = new ArrayList<>();
            collects.put(userId, ids);
        }
        return ids;
    }

    JSONObject brands(StubServer.Req r) throws JSONException {
        return list("modelList", brands);
    }

    JSONObject filterModel(StubServer.Req r) {
        return filters;
    }

    /** A series' products, kept when they have every chosen filter ID (sx), by release time (px). */
    JSONObject productList(StubServer.Req r) throws JSONException {
        List<String> chosen = new ArrayList<>();
        Matcher quoted = Pattern.compile("'([^']*)'").matcher(r.str("sx"));
        while (quoted.find()) {
            chosen.add(quoted.group(1).trim());
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : products) {
            JSONArray attrs = product.getJSONArray("Attrs");
            List<String> has = new ArrayList<>();
            for (int i = 0; i < attrs.length(); i++) {
                has.add(attrs.getString(i));
            }
            if ((r.str("CateID").isEmpty() || product.getString("CateID").equals(r.str("CateID")))
                    && has.containsAll(chosen)) {
                found.add(product);
            }
        }
        if (r.str("px").equals("a") || r.str("px").equals("d")) {
            found.sort((a, b) -> a.optString("ReleaseTime").compareTo(b.optString("ReleaseTime")));
            if (r.str("px").equals("d")) {
                Collections.reverse(found);
            }
        }
        return list("modelList", new JSONArray(rows(found)));
    }

    /** The car detail; IsCollect is for the user named by the Head. */
    JSONObject detail(StubServer.Req r) throws JSONException {
        JSONObject product = product(r.str("ID"));
        return pick(product, "ID", "Name", "HeadImg", "StoreID", "StoreName", "Price", "MarketPrice", "Inventory",
                "BuyCount", "Description", "ProductPicList", "ProPropertyValue", "ProductSpeList", "SpeProductList")
                .put("IsCollect", collectsOf(users.headUser(r)).contains(product.getString("ID")));
    }

    JSONObject addCollect(StubServer.Req r) throws JSONException {
        List<String> ids = collectsOf(users.user(r.num("UserID", 0)).getInt("ID"));
        String id = product(r.str("ProductID")).getString("ID");
        if (!ids.contains(id)) {
            ids.add(0, id);
        }
        return new JSONObject();
    }

    JSONObject cancelCollect(StubServer.Req r) throws JSONException {
        collectsOf(users.user(r.num("UserID", 0)).getInt("ID")).remove(r.str("ProductID"));
        return new JSONObject();
    }

    JSONObject collectList(StubServer.Req r) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (String id : collectsOf(users.user(r.num("UserID", 0)).getInt("ID"))) {
            JSONObject product = product(id);
            items.add(new JSONObject().put("ProductID", id).put("ProductName", product.getString("Name"))
                    .put("Price", product.getString("Price")).put("ImgPath", product.getString("HeadImg")));
        }
        return list("list", page(items, r));
    }

    JSONObject homeProducts(StubServer.Req r) throws JSONException {
        return list("modelList", page(rows(products), r));
    }

    /** Products whose name, brand or series contains Key (case-insensitive). */
    JSONObject search(StubServer.Req r) throws JSONException {
        String key = r.str("Key").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : products) {
            String text = product.getString("Name") + " " + seriesText.get(product.getString("ID"));
            if (text.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(product);
            }
        }
        return list("modelList", page(rows(found), r));
    }

    JSONObject adverts(StubServer.Req r) throws JSONException {
        return list("modelList", adverts);
    }

    JSONObject hotKeys(StubServer.Req r) throws JSONException {
        JSONArray keys = new JSONArray();
        for (int i = 0; i < hotKeys.length(); i++) {
            keys.put(new JSONObject().put("Key", hotKeys.getString(i)));
        }
        return list("list", keys);
    }

    /** The version record; IsUpdate when its VersionsCode is above the Head's ClientVersion. */
    JSONObject version(StubServer.Req r) throws JSONException {
        boolean newer = r.head.optInt("ClientType", 1) == version.getInt("ClientType")
                && Integer.parseInt(version.getString("VersionsCode")) > r.head.optInt("ClientVersion", 0);
        return new JSONObject(version.toString()).put("IsUpdate", newer);
    }

    /** The update file's path on this server, as the version record's Url names it. */
    String updateFile() {
        return version.optString("Url").toLowerCase(Locale.ROOT);
    }

    byte[] updatePackage() {
        return ("Stub update package, version " + version.optString("Versions") + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
