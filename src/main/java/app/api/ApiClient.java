/*
 * Sends every API request over HttpURLConnection. A task's worker thread first stores its endpoint
 * with setRequestUrl. Then request wraps the caller's BodyParser in a ResponseParser, and execute
 * opens the connection, writes the JSON and lets that parser read the reply. The URL lives in a
 * ThreadLocal, so the one shared instance can serve tasks on several threads at once, each seeing
 * only its own URL.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.JsonRequest;
import app.http.ResponseParser;

/**
 * POSTs a request's JSON to the URL of the task running on this thread and hands the reply's
 * Body to the parser. A reply {"Head":{"Code":..,"Message":..},"Body":{..}} with a Code other
 * than 0 fails with SaException(Code, Message); an IO failure fails with SaException(7005).
 */
public class ApiClient implements JsonRequest {
    /**
     * A thread that never called setRequestUrl gets null here. new URL(null) then throws
     * MalformedURLException, which request turns into SaException 7005.
     */
    private static final ThreadLocal<String> requestUrl = new ThreadLocal<String>();
    private static ApiClient instance;

    private ApiClient() {}

    /**
     * Creates the single shared instance lazily; synchronized, so two first callers cannot each
     * create one.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Set by ApiTask on its worker thread before the task builds its request.
     */
    public static void setRequestUrl(String url) {
        requestUrl.set(url);
    }

    public <T> T request(JSONObject json, final BodyParser parser) throws SaException {
        try {
            return execute(json, new ResponseParser<T>() {
                @Override
                @SuppressWarnings("unchecked")
                public T parse(HttpURLConnection connection) throws SaException {
                    Object body;
                    try {
                        // The whole reply is read as UTF-8 text before parsing. A non-zero Code is
                        // thrown as it is, because the catch below only takes IOException and
                        // JSONException. An unreadable or malformed reply becomes 7005.
                        JSONObject reply = new JSONObject(readAll(connection.getInputStream()));
                        JSONObject head = reply.getJSONObject("Head");
                        int code = head.getInt("Code");
                        if (code != 0) {
                            throw new SaException(code, head.optString("Message"));
                        }
                        // opt gives null when Body is absent, and that null is what parser.parse
                        // receives.
                        body = reply.opt("Body");
                    } catch (IOException | JSONException e) {
                        throw new SaException(7005, e);
                    }
                    return (T) parser.parse(body);
                }
            });
        } catch (IOException e) {
            throw new SaException(7005, e);
        }
    }

    @Override
    public <Result> Result execute(JSONObject json, ResponseParser<Result> responseParser) throws SaException, IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl.get()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body must be fully written and the stream closed before parse calls
            // getInputStream, which sends the request and waits for the reply.
            OutputStream out = connection.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            return responseParser.parse(connection);
        } finally {
            // Runs after success and failure alike, so the connection is released whatever parse
            // does.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
