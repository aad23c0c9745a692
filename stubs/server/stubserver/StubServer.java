// Stand-in for the app's HTTP API server, which can't be had: a small in-memory server on the JDK's
// HTTP server, seeded from data.json, answering the endpoints the app calls (see README).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves the app's JSON endpoints from memory on the JDK HTTP server, bound to 127.0.0.1. The
 * constructor reads data.json from the stub.dir folder, builds Users, Catalog and Orders over it,
 * and maps each lowercased path to one of their methods. serve tries the routes first, ignoring
 * trailing slashes. Otherwise it returns files under img/ or page/, avatar bytes from uploads, or
 * the update package. api unwraps the Head/Body envelope and runs the handler. Success replies
 * carry Code 0, ApiError keeps its own code, and malformed JSON or other failures give 400 or 500.
 * absolute rewrites relative paths under URL_KEYS to URLs on this server's port.
 */
public class StubServer {

    /** An endpoint: computes the reply Body from the request and the state. */
    interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    /** A refused request: a non-zero Code and a readable message go into the reply Head. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The parsed request: Head and Body, each {} when absent. */
    static class Req {
        final JSONObject head;
        final JSONObject body;

        Req(JSONObject head, JSONObject body) {
            this.head = head;
            this.body = body;
        }

        String str(String key) {
            return body.isNull(key) ? "" : body.optString(key).trim();
        }

        int num(String key, int def) {
            return body.optInt(key, def);
        }
    }

    /** Keys whose relative values are paths on this server, made absolute when replying. */
    private static final Set<String> URL_KEYS = new HashSet<>(Arrays.asList(
            "ImgPath", "HeadImg", "HeadPic", "Url", "Src", "SrcAPP", "ImgSrc"));

    private final HttpServer http;
    private final File dir;
    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Catalog catalog;

    private StubServer(int port) throws IOException, JSONException {
        dir = new File(System.getProperty("stub.dir", "stubs/server"));
        JSONObject data = new JSONObject(new String(
                Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        Users users = new Users(data, this);
        catalog = new Catalog(data, users);
        Orders orders = new Orders(data, users, catalog);

        on("/api/user/login", users::login);
        on("/api/user/otherlogin", users::otherLogin);
        on("/api/user/getregisterverifycode", users::registerCode);
        on("/api/user/register", users::register);
        on("/api/user/GetForgetCode", users::resetCode);
        on("/api/user/UpdatePassWord", users::resetPassword);
        on("/api/user/getuserbyid", users::userById);
        on("/api/user/loginout", users::logout);
        on("/api/user/UserPic", users::uploadHeadPic);
        on("/api/user/UserInfoSave", users::saveProfile);
        on("/api/user/address", users::addressList);
        on("/api/user/addaddress", users::saveAddress);
        on("/api/user/deleteaddress", users::deleteAddress);
        on("/api/user/addressmo", users::setDefaultAddress);
        on("/api/user/getaddressmo", users::defaultAddress);
        on("/api/user/provincelist", users::provinces);
        on("/api/user/citylist", users::cities);
        on("/api/user/arealist", users::areas);
        on("/api/product/Suggest", users::suggest);
        on("/api/product/allbrand", catalog::brands);
        on("/api/product/prolist", catalog::productList);
        on("/api/product/shaixuan", catalog::filterModel);
        on("/api/product/product", catalog::detail);
        on("/api/product/addcollect", catalog::addCollect);
        on("/api/product/cancelcollect", catalog::cancelCollect);
        on("/api/product/collectlist", catalog::collectList);
        on("/api/product/indexprolist", catalog::homeProducts);
        on("/api/product/IndexADV", catalog::adverts);
        on("/api/product/Search", catalog::search);
        on("/api/product/HotKey", catalog::hotKeys);
        on("/api/product/versions", catalog::version);
        on("/api/order/addcart", orders::addCart);
        on("/api/order/addorder", orders::addOrder);
        on("/api/order/OrderList", orders::orderList);
        on("/api/order/OrderDetail", orders::orderDetail);
        on("/api/order/OptOrder", orders::operate);
        on("/api/order/getunionpaytn", orders::unionPayTn);

        // No executor: requests are handled one at a time, so the state needs no locking.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on http://127.0.0.1:" + server.getPort());
    }

    private void on(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            Handler handler = routes.get(path.replaceAll("/+$", ""));
            if (handler != null) {
                send(ex, 200, "application/json; charset=utf-8", api(handler, read(ex.getRequestBody())));
            } else if (path.startsWith("/img/") || path.startsWith("/page/")) {
                File file = new File(dir, path.substring(1));
                boolean ok = !path.contains("..") && file.isFile();
                send(ex, ok ? 200 : 404, type(path), ok ? Files.readAllBytes(file.toPath()) : new byte[0]);
            } else if (uploads.containsKey(path.substring(1))) {
                send(ex, 200, type(path), uploads.get(path.substring(1)));
            } else if (path.startsWith("/download/") && path.equals("/" + catalog.updateFile())) {
                send(ex, 200, "application/vnd.android.package-archive", catalog.updatePackage());
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    /** Runs one endpoint and wraps its Body (or its refusal) in the reply envelope. */
    private byte[] api(Handler handler, byte[] request) {
        int code = 0;
        String message = "成功";
        String body = "{}";
        try {
            String text = new String(request, StandardCharsets.UTF_8).trim();
            JSONObject root = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            JSONObject head = root.optJSONObject("Head");
            JSONObject reqBody = root.optJSONObject("Body");
            JSONObject result = handler.handle(new Req(head != null ? head : new JSONObject(),
                    reqBody != null ? reqBody : new JSONObject()));
            body = absolute(new JSONObject(result.toString())).toString();
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (JSONException e) {
            code = 400;
            message = "请求格式错误";
        } catch (Exception e) {
            code = 500;
            message = "服务器内部错误：" + e;
        }
        return ("{\"Head\":{\"Code\":" + code + ",\"Message\":" + JSONObject.quote(message)
                + "},\"Body\":" + body + "}").getBytes(StandardCharsets.UTF_8);
    }

    /** Turns the relative server paths in a reply into URLs on this server's actual port. */
    private Object absolute(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String key : keys) {
                Object v = obj.get(key);
                if (URL_KEYS.contains(key) && v instanceof String && !((String) v).isEmpty()
                        && !((String) v).startsWith("http")) {
                    obj.put(key, "http://127.0.0.1:" + getPort() + "/" + v);
                } else {
                    absolute(v);
                }
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                absolute(((JSONArray) value).get(i));
            }
        }
        return value;
    }

    private static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- small helpers shared by the endpoint classes ----

    /** A copy of the given keys of obj (absent keys stay absent). */
    static JSONObject pick(JSONObject obj, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            if (obj.has(key)) {
                out.put(key, obj.get(key));
            }
        }
        return out;
    }

    /** The Start/Length page of items (defaults 0 and 10). */
    static JSONArray page(List<JSONObject> items, Req r) {
        int start = Math.max(0, r.num("Start", 0));
        int length = Math.max(0, r.num("Length", 10));
        JSONArray out = new JSONArray();
        for (int i = start; i < items.size() && i < start + length; i++) {
            out.put(items.get(i));
        }
        return out;
    }

    static JSONObject list(String key, JSONArray items) throws JSONException {
        return new JSONObject().put(key, items);
    }

    static void require(boolean ok, int code, String message) {
        if (!ok) {
            throw new ApiError(code, message);
        }
    }
}
