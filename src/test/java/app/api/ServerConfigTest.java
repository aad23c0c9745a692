/*
 * Checks that the server URLs follow the config file the app reads at start. The base address
 * comes from the config file loaded last, and every public field whose name ends in "Url" is that
 * base plus a fixed path. urlFields gathers those fields once before a reload and once after it.
 * The test pairs the two lists by index, so both calls must list the fields in the same order.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.telnofen.gongdoocar.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ServerConfigTest extends AppTest {

    private static List<Field> urlFields() {
        List<Field> fields = new ArrayList<>();
        for (Field f : ServerConfig.class.getFields()) {
            if (f.getName().endsWith("Url")) {
                fields.add(f);
            }
        }
        return fields;
    }

    @Test
    public void everyUrlFollowsTheConfigFile() throws Exception {
        // AppTest wrote this base into the config file before the test, so the URLs already carry
        // it.
        String started = "http://127.0.0.1:" + server.getPort();
        List<String> paths = new ArrayList<>();
        for (Field f : urlFields()) {
            String url = (String) f.get(null);
            assertTrue(f.getName() + " " + url, url.startsWith(started + "/api/"));
            // Keeps each path, from "/api/" on, so it can be compared after the base changes.
            paths.add(url.substring(started.length()));
        }
        assertEquals(started + "/api/user/login", ServerConfig.loginUrl);

        // A setting that another app can write, on shared storage, is not read.
        try (FileWriter w = new FileWriter(new File(Environment.getExternalStorageDirectory(), "gongdoocar_config_data.tmp"))) {
            w.write("server_uri=http://localhost:8124;\n");
        }
        ServerConfig.loadConfig(RuntimeEnvironment.getApplication());
        assertEquals(started + "/api/user/login", ServerConfig.loginUrl);

        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gongdoocar_config_data.tmp"))) {
            // The line starting with "//" is skipped, and of the remaining lines the first one
            // wins with its trailing ";" dropped, so the base becomes port 8123, not 1 or 2.
            w.write("//server_uri=http://localhost:1;\nserver_uri=http://localhost:8123;\nserver_uri=http://localhost:2\n");
        }
        ServerConfig.loadConfig(RuntimeEnvironment.getApplication());
        assertEquals("http://localhost:8123", ServerConfig.serverUri);
        List<Field> fields = urlFields();
        for (int i = 0; i < fields.size(); i++) {
            // Each URL must be rebuilt as the new base plus the same path it had before the
            // reload.
            assertEquals("http://localhost:8123" + paths.get(i), fields.get(i).get(null));
        }
    }
}
