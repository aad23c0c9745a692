/*
 * Exercises the settings screen: the version and cache size it shows, clearing the cache, the
 * update check at two client version codes, and the change-password link. Dialogs are confirmed
 * through pressOk. Started services and activities are read back from Robolectric's shadows.
 */
package com.telnofen.gongdoocar.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.session.ForgetPasswordActivity;
import com.telnofen.gongdoocar.updateapp.UpdateService;

import app.prefs.CustomerPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SetUpActivityTest extends AppTest {

    /**
     * Clicks the positive button of the newest AlertDialog and returns that dialog so its message
     * can be read. If no dialog was shown, this throws NullPointerException.
     */
    private static AlertDialog pressOk() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return dialog;
    }

    @Test
    public void settings() throws Exception {
        // 2048 bytes in the cache dir show as 2048 / 1024 = 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetUpActivity a = start(SetUpActivity.class);
        assertEquals("1.0", text(a.getWindow().getDecorView(), R.id.setup_version));
        assertEquals("2.00KB", a.cacheSizeText.getText().toString());

        // A saved customer ID lets the test see that clearing the cache also resets it to -1.
        CustomerPrefs.init(a);
        CustomerPrefs.saveCustomerId(1);
        click(a, R.id.setup_clear_cache);
        pressOk();
        assertEquals("0.00KB", a.cacheSizeText.getText().toString());
        assertFalse(cached.exists());
        assertEquals(-1, CustomerPrefs.getCustomerId());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // Version code 2 gets the no-update toast. Version code 1 brings up the update dialog,
        // whose message is the version record's ContentStr.
        ApplicationData.mAppVersionCode = 2;
        click(a, R.id.setup_update);
        assertEquals("暂时没有新版本呢", ShadowToast.getTextOfLatestToast());

        ApplicationData.mAppVersionCode = 1;
        click(a, R.id.setup_update);
        AlertDialog update = pressOk();
        assertEquals(post("/api/product/versions", null).getString("ContentStr"),
                shadowOf(update).getMessage().toString());
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/download/gongdoocar-2.0.apk",
                service.getStringExtra("Key_Down_Url"));

        click(a, R.id.setup_reset_pass);
        Intent reset = nextStarted(a);
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("修改密码", reset.getStringExtra("CHANGE"));
    }
}
