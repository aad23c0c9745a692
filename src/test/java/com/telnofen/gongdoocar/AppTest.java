/*
 * Base class for the Robolectric app tests. Before each test it starts a stub server on a free
 * port and writes that address into the app's config file. It then clears the logged-in customer
 * and reruns the application's onCreate so the new address is read. After each test it stops the
 * server. Subclasses drive screens through start and click, which call settle to wait until the
 * app's background requests have finished and their results have run. They use post and logIn to
 * talk to the same server directly.
 */
package com.telnofen.gongdoocar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.Customer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * Starts a fresh stub server for each test and points the app at it through its own config file,
 * then lets the app start read it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // Port 0 lets the system choose a free port, which getPort then reports.
        server = StubServer.start(0);
        try (FileWriter w = new FileWriter(
                new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "gongdoocar_config_data.tmp"))) {
            w.write("server_uri=http://127.0.0.1:" + server.getPort() + ";\n");
        }
        // Cleared before onCreate so that no user from an earlier test stays logged in.
        ApplicationData.mCustomer = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void settle() {
        // Up to 1000 rounds with a 10 ms sleep each, so roughly ten seconds of waiting before the
        // test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!requestRunning()) {
                // A second idle and check catches work that the first idle's callbacks started,
                // such as a reply handler that sends the next request.
                shadowOf(Looper.getMainLooper()).idle();
                if (!requestRunning()) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("requests still running");
    }

    /**
     * Returns true as soon as any thread matches, so settle keeps waiting while even one worker is
     * busy or about to start.
     */
    private static boolean requestRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            // A request's worker that has started but not yet reached its task shows no frame,
            // or only java.lang.Thread's.
            boolean starting = t.getKey().getName().startsWith("Thread-");
            for (StackTraceElement e : t.getValue()) {
                if (e.getClassName().startsWith("com.telnofen.gongdoocar.connect.ApiTask")) {
                    return true;
                }
                // Any frame outside java.lang.Thread clears the flag, while a thread showing no
                // frames at all keeps it set.
                starting &= e.getClassName().equals("java.lang.Thread");
            }
            if (starting) {
                return true;
            }
        }
        return false;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the window visible; settle then lets the
        // screen's first requests answer.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity a) {
        // Takes the next intent from the activity's started queue, so each call sees a later one;
        // returns null when none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs the seeded user in as the login screen would leave it. */
    protected static Customer logIn() throws Exception {
        JSONObject body = post("/api/user/login", new JSONObject().put("UserName", "13800000000").put("Password", "123456"));
        // Storing the parsed Body in ApplicationData.mCustomer, the field that @Before clears, is
        // the whole effect of logging in here.
        Customer c = app.util.JsonParser.parseObject(Customer.class, body);
        ApplicationData.mCustomer = c;
        return c;
    }

    /** One call to the stub server, as the app's requests are made; returns the reply's Body. */
    protected static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // Wraps the body with the app's own RequestBuilder.wrapBody, so the server receives
            // the same envelope as a request from the app.
            o.write(app.api.RequestBuilder.wrapBody(body).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // reply as one token.
            JSONObject reply = new JSONObject(s.useDelimiter("\\A").next());
            // A non-zero Head.Code fails the test with the full reply; optJSONObject gives null
            // when the reply has no Body.
            if (reply.getJSONObject("Head").getInt("Code") != 0) {
                throw new AssertionError(reply.toString());
            }
            return reply.optJSONObject("Body");
        }
    }
}
