// Stand-in for the app's HTTP API server, which can't be had: accounts, verification codes, tokens,
// profiles, avatars, addresses, regions and feedback, kept in memory and seeded from data.json.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.list;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.require;

/**
 * Keeps accounts, tokens, verification codes, addresses and feedback in memory, seeded from
 * data.json; new IDs count on from the largest seeded ID. Login, registration, third-party login
 * and userById give the user a fresh random token through loggedIn, recorded both in tokens and on
 * the user; logout drops it. Verification codes are six digits, keyed by purpose and mobile. They
 * are returned in the reply Body and removed once a registration or password reset uses them. Most
 * endpoints find the user by the Body UserID through user(), which refuses with 1101.
 * deleteAddress instead trusts only a Head token that matches UserPid.
 */
class Users {

    private static final String[] ADDRESS_FIELDS = {"Name", "Mobile", "Address", "Province", "ProvinceName",
            "City", "CityName", "Area", "AreaName"};

    private final StubServer server;
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> addresses = new ArrayList<>();
    private final JSONArray regions;
    private final Map<String, Integer> tokens = new HashMap<>();
    /** "register:<mobile>" or "reset:<mobile>" → the code last issued. */
    private final Map<String, String> codes = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int nextUserId;
    private int nextAddressId;
    private int uploadCount;

    Users(JSONObject data, StubServer server) throws JSONException {
        this.server = server;
        regions = data.getJSONArray("regions");
        JSONArray seedUsers = data.getJSONArray("users");
        for (int i = 0; i < seedUsers.length(); i++) {
            JSONObject user = seedUsers.getJSONObject(i);
            users.add(user);
            nextUserId = Math.max(nextUserId, user.getInt("ID"));
            if (!user.optString("UserToken").isEmpty()) {
                tokens.put(user.getString("UserToken"), user.getInt("ID"));
            }
        }
        JSONArray seedAddresses = data.getJSONArray("addresses");
        for (int i = 0; i < seedAddresses.length(); i++) {
            addresses.add(seedAddresses.getJSONObject(i));
            nextAddressId = Math.max(nextAddressId, seedAddresses.getJSONObject(i).getInt("ID"));
        }
    }

    // ---- lookups used by the other endpoint classes ----

    JSONObject user(int id) {
        for (JSONObject user : users) {
            if (user.optInt("ID") == id) {
                return user;
            }
        }
        throw new StubServer.ApiError(1101, "用户不存在，请重新登录");
    }

    /** The user named by the Head (UserPid with a live UserToken of that user), or 0. */
    int headUser(StubServer.Req r) {
        Integer id = tokens.get(r.head.optString("UserToken"));
        return id != null && id == r.head.optInt("UserPid", -1) ? id : 0;
    }

    /** The address with that ID belonging to that user. */
    JSONObject address(int userId, String addressId) {
        for (JSONObject address : addresses) {
            if (address.optString("ID").equals(addressId) && address.optString("UserID").equals(String.valueOf(userId))) {
                return address;
            }
        }
        throw new StubServer.ApiError(1201, "收货地址不存在");
    }

    private List<JSONObject> addressesOf(int userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject address : addresses) {
            if (address.optString("UserID").equals(String.valueOf(userId))) {
                out.add(address);
            }
        }
        return out;
    }

    private JSONObject byKey(String key, String value) {
        for (JSONObject user : users) {
            if (!value.isEmpty() && user.optString(key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject customer(JSONObject user) throws JSONException {
        return pick(user, "ID", "UserToken", "UserName", "RealName", "HeadPic", "Sex", "Birthday", "QQ", "Email");
    }

    private JSONObject loggedIn(JSONObject user) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getInt("ID"));
        user.put("UserToken", token);
        return customer(user);
    }

    private JSONObject newUser(String userName, String password) throws JSONException {
        JSONObject user = new JSONObject().put("ID", ++nextUserId).put("UserName", userName).put("Password", password);
        for (String key : new String[]{"RealName", "HeadPic", "Sex", "Birthday", "QQ", "Email", "LoginAPI"}) {
            user.put(key, "");
        }
        users.add(user);
        return user;
    }

    private String issueCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        return code;
    }

    private void checkCode(String purpose, String mobile, String code) {
        require(!code.isEmpty() && code.equals(codes.get(purpose + ":" + mobile)), 1006, "验证码错误或已过期");
    }

    // ---- account endpoints ----

    JSONObject login(StubServer.Req r) throws JSONException {
        require(!r.str("UserName").isEmpty() && !r.str("Password").isEmpty(), 1001, "请输入手机号和密码");
        JSONObject user = byKey("UserName", r.str("UserName"));
        require(user != null && user.optString("Password").equals(r.str("Password")), 1002, "手机号或密码错误");
        return loggedIn(user);
    }

    JSONObject otherLogin(StubServer.Req r) throws JSONException {
        require(!r.str("LoginAPI").isEmpty(), 1003, "第三方登录信息不完整");
        JSONObject user = byKey("LoginAPI", r.str("LoginAPI"));
        if (user == null) {
            user = newUser("", "");
            user.put("LoginAPI", r.str("LoginAPI")).put("RealName", r.str("RealName"))
                    .put("HeadPic", r.str("HeadPic")).put("Sex", r.str("Sex"));
        }
        return loggedIn(user);
    }

    JSONObject registerCode(StubServer.Req r) throws JSONException {
        require(r.str("Mobile").matches("1\\d{10}"), 1004, "手机号格式不正确");
        require(byKey("UserName", r.str("Mobile")) == null, 1005, "该手机号已注册");
        return new JSONObject().put("Code", issueCode("register", r.str("Mobile")));
    }

    JSONObject register(StubServer.Req r) throws JSONException {
        String mobile = r.str("UserName");
        checkCode("register", mobile, r.str("SMSCode"));
        require(byKey("UserName", mobile) == null, 1005, "该手机号已注册");
        require(!r.str("Password").isEmpty(), 1007, "请设置密码");
        codes.remove("register:" + mobile);
        return loggedIn(newUser(mobile, r.str("Password")));
    }

    JSONObject resetCode(StubServer.Req r) throws JSONException {
        require(byKey("UserName", r.str("Mobile")) != null, 1008, "该手机号未注册");
        return new JSONObject().put("Code", issueCode("reset", r.str("Mobile")));
    }

    JSONObject resetPassword(StubServer.Req r) throws JSONException {
        String mobile = r.str("Mobile");
        checkCode("reset", mobile, r.str("SMSCode"));
        JSONObject user = byKey("UserName", mobile);
        require(user != null, 1008, "该手机号未注册");
        require(!r.str("Password").isEmpty(), 1007, "请设置密码");
        codes.remove("reset:" + mobile);
        user.put("Password", r.str("Password"));
        return customer(user);
    }

    /** Also restores a session: a user without a live token gets one. */
    JSONObject userById(StubServer.Req r) throws JSONException {
        JSONObject user = user(r.num("UserID", 0));
        return user.optString("UserToken").isEmpty() ? loggedIn(user) : customer(user);
    }

    JSONObject logout(StubServer.Req r) throws JSONException {
        String token = r.head.optString("UserToken");
        Integer id = tokens.remove(token);
        if (id != null && user(id).optString("UserToken").equals(token)) {
            user(id).remove("UserToken");
        }
        return new JSONObject();
    }

    JSONObject uploadHeadPic(StubServer.Req r) throws JSONException {
        JSONObject user = user(r.num("UserID", 0));
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.str("File"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String path = "upload/avatar_" + user.getInt("ID") + "_" + (++uploadCount) + ".jpg";
        server.uploads.put(path, bytes);
        user.put("HeadPic", path);
        return new JSONObject().put("HeadPic", path);
    }

    JSONObject saveProfile(StubServer.Req r) throws JSONException {
        JSONObject user = user(r.num("UserID", 0));
        String[][] fields = {{"Name", "RealName"}, {"Sex", "Sex"}, {"BirthDay", "Birthday"}, {"QQ", "QQ"},
                {"Email", "Email"}};
        for (String[] field : fields) {
            if (r.body.has(field[0])) {
                user.put(field[1], r.str(field[0]));
            }
        }
        return new JSONObject();
    }

    // ---- addresses and regions ----

    JSONObject addressList(StubServer.Req r) throws JSONException {
        user(r.num("UserID", 0));
        return list("modelList", new JSONArray(addressesOf(r.num("UserID", 0))));
    }

    /** Adds an address, or updates the user's address when the body carries its ID. */
    JSONObject saveAddress(StubServer.Req r) throws JSONException {
        int userId = user(r.num("UserID", 0)).getInt("ID");
        JSONObject old = r.str("ID").isEmpty() ? null : address(userId, r.str("ID"));
        for (String key : new String[]{"Name", "Mobile", "Address"}) {
            String value = r.body.has(key) ? r.str(key) : old != null ? old.optString(key) : "";
            require(!value.isEmpty(), 1202, "请填写收货人、手机号和详细地址");
        }
        JSONObject address = old;
        if (address == null) {
            address = new JSONObject().put("ID", String.valueOf(++nextAddressId)).put("UserID", String.valueOf(userId))
                    .put("IsFirst", addressesOf(userId).isEmpty());
            for (String key : ADDRESS_FIELDS) {
                address.put(key, "");
            }
            addresses.add(address);
        }
        for (String key : ADDRESS_FIELDS) {
            if (r.body.has(key)) {
                address.put(key, r.str(key));
            }
        }
        return address;
    }

    JSONObject deleteAddress(StubServer.Req r) throws JSONException {
        int userId = headUser(r);
        JSONObject address = address(userId, r.str("AddressID"));
        addresses.remove(address);
        List<JSONObject> rest = addressesOf(userId);
        if (address.optBoolean("IsFirst") && !rest.isEmpty()) {
            rest.get(0).put("IsFirst", true);
        }
        return new JSONObject();
    }

    JSONObject setDefaultAddress(StubServer.Req r) throws JSONException {
        int userId = r.num("UserID", 0);
        JSONObject chosen = address(userId, r.str("AddressID"));
        for (JSONObject address : addressesOf(userId)) {
            address.put("IsFirst", address == chosen);
        }
        return new JSONObject();
    }

    /** The user's default address, or {} when the user has none. */
    JSONObject defaultAddress(StubServer.Req r) throws JSONException {
        for (JSONObject address : addressesOf(user(r.num("UserID", 0)).getInt("ID"))) {
            if (address.optBoolean("IsFirst")) {
                return address;
            }
        }
        return new JSONObject();
    }

    JSONObject provinces(StubServer.Req r) throws JSONException {
        return list("modelList", codesAndNames(regions));
    }

    JSONObject cities(StubServer.Req r) throws JSONException {
        return list("modelList", codesAndNames(children(regions, r.str("Code"))));
    }

    JSONObject areas(StubServer.Req r) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < regions.length() && found.length() == 0; i++) {
            found = children(regions.getJSONObject(i).getJSONArray("Children"), r.str("Code"));
        }
        return list("modelList", codesAndNames(found));
    }

    private static JSONArray children(JSONArray regions, String code) throws JSONException {
        for (int i = 0; i < regions.length(); i++) {
            if (regions.getJSONObject(i).getString("Code").equals(code)) {
                return regions.getJSONObject(i).getJSONArray("Children");
            }
        }
        return new JSONArray();
    }

    private static JSONArray codesAndNames(JSONArray regions) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < regions.length(); i++) {
            out.put(pick(regions.getJSONObject(i), "Code", "Name"));
        }
        return out;
    }

    // ---- feedback ----

    JSONObject suggest(StubServer.Req r) throws JSONException {
        require(!r.str("Content").isEmpty(), 1301, "请输入反馈内容");
        feedback.add(new JSONObject().put("UserID", r.num("UserID", 0)).put("Content", r.str("Content"))
                .put("AddTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return new JSONObject();
    }
}
