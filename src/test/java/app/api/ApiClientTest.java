package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.entity.VersionInfo;
import com.telnofen.gongdoocar.setup.SetUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class ApiClientTest extends AppTest {

    static class Listener<T> extends ActivityAsyncTask<Void, Void, T> {
        final List<T> results = new ArrayList<>();

        Listener(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(T result) {
            results.add(result);
        }
    }

    @Test
    public void envelopeAndErrorPath() throws Exception {
        SetUpActivity a = start(SetUpActivity.class);
        Listener<VersionInfo> version = new Listener<>(a);
        ApiRequests.getInstance().getVersionInfo(version);
        settle();
        ApplicationData.mAppVersionCode = 2;
        ApiRequests.getInstance().getVersionInfo(version);
        settle();
        assertEquals("2.0", version.results.get(0).getVersions());
        assertTrue(version.results.get(0).isUpdate());
        assertFalse(version.results.get(1).isUpdate());

        Listener<Void> feedback = new Listener<>(a);
        ApiRequests.getInstance().submitFeedback(0, "", feedback);
        settle();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        assertEquals("请输入反馈内容", shadowOf(refused).getMessage().toString());
        assertTrue(feedback.results.isEmpty());
        assertFalse(a.getLoadingDialog().isShowing());

        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        try (FileWriter w = new FileWriter(new File(a.getFilesDir(), "gongdoocar_config_data.tmp"))) {
            w.write("server_uri=http://127.0.0.1:" + closedPort + ";\n");
        }
        ServerConfig.loadConfig(a);
        ApiRequests.getInstance().getVersionInfo(version);
        settle();
        AlertDialog unreachable = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(refused, unreachable);
        assertTrue(unreachable.isShowing());
        assertEquals(2, version.results.size());
    }
}
