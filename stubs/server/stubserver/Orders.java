// Stand-in for the app's HTTP API server, which can't be had: the cart, orders built from it, order
// actions and UnionPay transaction numbers, kept in memory and seeded from data.json.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.require;

class Orders {

    /** The OrderInfo keys a reply carries (the stored order also keeps its UserID). */
    private static final String[] ORDER_KEYS = {"OrderID", "StoreOrderID", "OrderProID", "ProID", "ProName",
            "SpeRemark", "DingPrice", "GDPrice", "BuyerName", "BuyerType", "BuyerNO", "ImgSrc", "Status",
            "StatusName", "ReceiveName", "ReceiveMobile", "Province", "City", "Area", "ReceiveAddress", "OrderTime"};

    private final Users users;
    private final Catalog catalog;
    private final List<JSONObject> orders = new ArrayList<>();
    /** User ID → the last addcart {ProID, SpeID, Count}. */
    private final Map<Integer, JSONObject> carts = new HashMap<>();
    /** Store order ID → the transaction number issued for it. */
    private final Map<String, String> tns = new HashMap<>();
    private int nextOrder;
    private int tnCount;

    Orders(JSONObject data, Users users, Catalog catalog) throws JSONException {
        this.users = users;
        this.catalog = catalog;
        JSONArray seed = data.getJSONArray("orders");
        for (int i = 0; i < seed.length(); i++) {
            orders.add(seed.getJSONObject(i));
            nextOrder = Math.max(nextOrder, seed.getJSONObject(i).getInt("OrderID"));
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private JSONObject variant(JSONObject product, String speId) throws JSONException {
        JSONArray variants = product.getJSONArray("SpeProductList");
        for (int i = 0; i < variants.length(); i++) {
            if (variants.getJSONObject(i).getString("ID").equals(speId)) {
                return variants.getJSONObject(i);
            }
        }
        throw new StubServer.ApiError(3002, "请选择车型配置");
    }

    /** The order named by the body key, matched as an order ID or a store order ID. */
    private JSONObject order(StubServer.Req r, String key) {
        for (JSONObject order : orders) {
            if (order.optString("OrderID").equals(r.str(key)) || order.optString("StoreOrderID").equals(r.str(key))) {
                return order;
            }
        }
        throw new StubServer.ApiError(3008, "订单不存在");
    }

    /** The spec text of a variant: one <p> per spec group with the value its SID picks. */
    private static String speRemark(JSONObject product, JSONObject variant) throws JSONException {
        StringBuilder out = new StringBuilder();
        JSONArray groups = product.getJSONArray("ProductSpeList");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray values = groups.getJSONObject(i).getJSONArray("ProductSpeValueList");
            for (int j = 0; j < values.length(); j++) {
                if (variant.getString("SID").contains("|" + values.getJSONObject(j).getString("SVID") + "|")) {
                    out.append("<p><span>").append(groups.getJSONObject(i).getString("SpeName")).append("：</span>")
                            .append(values.getJSONObject(j).getString("Value")).append("</p>");
                }
            }
        }
        return out.toString();
    }

    JSONObject addCart(StubServer.Req r) throws JSONException {
        int userId = users.user(r.num("UserID", 0)).getInt("ID");
        JSONObject product = catalog.product(r.str("ProID"));
        JSONObject variant = variant(product, r.str("SpeID"));
        require(variant.optInt("Inventory") > 0, 3003, "该配置暂无库存");
        carts.put(userId, new JSONObject().put("ProID", product.getString("ID")).put("SpeID", variant.getString("ID"))
                .put("Count", Math.max(1, r.num("Count", 1))));
        return new JSONObject();
    }

    /** Places an order from the user's cart and one of the user's addresses, then empties the cart. */
    JSONObject addOrder(StubServer.Req r) throws JSONException {
        int userId = users.user(r.num("UserID", 0)).getInt("ID");
        JSONObject cart = carts.get(userId);
        require(cart != null, 3004, "请先选择要购买的车型");
        require(!r.str("AddressID").isEmpty(), 3005, "请选择收货地址");
        JSONObject address = users.address(userId, r.str("AddressID"));
        require(!r.str("BuyerName").isEmpty() && !r.str("BuyerNo").isEmpty(), 3006, "请填写购车人姓名和证件号码");
        int buyerType = r.num("BuyerType", 0);
        require(buyerType == 1 || buyerType == 2, 3007, "请选择购车人类型");
        JSONObject product = catalog.product(cart.getString("ProID"));
        JSONObject variant = variant(product, cart.getString("SpeID"));
        String id = String.valueOf(++nextOrder);
        JSONObject order = new JSONObject().put("OrderID", id).put("StoreOrderID", "S" + id).put("OrderProID", "P" + id)
                .put("UserID", userId).put("ProID", product.getString("ID")).put("ProName", product.getString("Name"))
                .put("SpeRemark", speRemark(product, variant)).put("DingPrice", variant.getString("Price"))
                .put("GDPrice", product.getString("Price")).put("BuyerName", r.str("BuyerName"))
                .put("BuyerType", buyerType == 1 ? "个人" : "公司").put("BuyerNO", r.str("BuyerNo"))
                .put("ImgSrc", product.getString("HeadImg")).put("Status", 1).put("StatusName", "待付款")
                .put("ReceiveName", address.optString("Name")).put("ReceiveMobile", address.optString("Mobile"))
                .put("Province", address.optString("ProvinceName")).put("City", address.optString("CityName"))
                .put("Area", address.optString("AreaName")).put("ReceiveAddress", address.optString("Address"))
                .put("OrderTime", now("yyyy-MM-dd HH:mm:ss"));
        orders.add(order);
        carts.remove(userId);
        return pick(order, ORDER_KEYS);
    }

    /** The user's orders, newest first, optionally of one Status. */
    JSONObject orderList(StubServer.Req r) throws JSONException {
        int userId = users.user(r.num("UserID", 0)).getInt("ID");
        List<JSONObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.get(i);
            if (order.getInt("UserID") == userId
                    && (r.str("Status").isEmpty() || r.str("Status").equals(order.optString("Status")))) {
                found.add(pick(order, ORDER_KEYS));
            }
        }
        return list("modelList", page(found, r));
    }

    JSONObject orderDetail(StubServer.Req r) throws JSONException {
        return pick(order(r, r.str("OrderID").isEmpty() ? "StoreOrderID" : "OrderID"), ORDER_KEYS);
    }

    /** Cannel (sic) an unpaid order, or ApplyRefund on a paid or shipped one. */
    JSONObject operate(StubServer.Req r) throws JSONException {
        JSONObject order = order(r, "OrderID");
        int status = order.getInt("Status");
        if (r.str("ActionName").equals("Cannel")) {
            require(status == 1, 3009, "只有待付款的订单可以取消");
            order.put("Status", 4).put("StatusName", "已取消");
        } else if (r.str("ActionName").equals("ApplyRefund")) {
            require(status == 2 || status == 3, 3010, "只有已付款的订单可以申请退款");
            order.put("Status", 5).put("StatusName", "退款中");
        } else {
            throw new StubServer.ApiError(3011, "不支持的订单操作");
        }
        return pick(order, ORDER_KEYS);
    }

    /** One transaction number per unpaid store order (the same one when asked again). */
    JSONObject unionPayTn(StubServer.Req r) throws JSONException {
        JSONObject order = order(r, "OrderID");
        require(order.getInt("Status") == 1, 3012, "该订单不是待付款状态");
        String storeOrderId = order.getString("StoreOrderID");
        if (!tns.containsKey(storeOrderId)) {
            tns.put(storeOrderId, now("yyyyMMddHHmmss") + String.format("%07d", ++tnCount));
        }
        return new JSONObject().put("Result", tns.get(storeOrderId));
    }
}
