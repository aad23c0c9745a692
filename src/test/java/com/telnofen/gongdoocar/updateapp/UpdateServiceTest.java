/*
 * Starts UpdateService with the download URL taken from the version record. It checks that the
 * service saves the file as Key_App_Name plus .apk in external storage and stops itself. It also
 * checks that the service then starts an ACTION_VIEW intent for that file with the APK MIME type.
 */
package com.telnofen.gongdoocar.updateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.telnofen.gongdoocar.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateServiceTest extends AppTest {

    @Test
    public void savesTheFileTheVersionRecordPointsTo() throws Exception {
        String url = post("/api/product/versions", null).getString("Url");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("Key_App_Name", "GongdooCar").putExtra("Key_Down_Url", url);
        ServiceController<UpdateService> c = Robolectric.buildService(UpdateService.class, intent).create();
        c.startCommand(0, 1);
        // startCommand returns before the service stops itself, so this loop waits up to 500 × 10
        // ms = 5 s.
        for (int i = 0; i < 500 && !shadowOf(c.get()).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(c.get()).isStoppedBySelf());

        File apk = new File(Environment.getExternalStorageDirectory(), "GongdooCar.apk");
        assertEquals("Stub update package, version 2.0\n",
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
