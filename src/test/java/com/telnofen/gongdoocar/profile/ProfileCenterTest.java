/*
 * Runs the profile centre with native graphics, so bitmaps are real and their pixels can be
 * checked. One test waits for the head picture to load, then logs out and checks that the
 * in-memory customer and the saved ID are both cleared. The other feeds a picked album file into
 * the crop request, returns a cropped bitmap and checks that it is uploaded and shown. Because the
 * image loader may deliver on the main looper after background work, awaitHead idles the looper
 * and polls.
 */
package com.telnofen.gongdoocar.profile;

import static com.telnofen.gongdoocar.session.RegisterTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ApplicationData;

import app.prefs.CustomerPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Real pictures: the avatar goes up as JPEG and the image loader shows it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileCenterTest extends AppTest {

    /** Waits for the image loader to show a picture of about that colour (r, g, b) in the head view. */
    private static void awaitHead(ProfileCenterActivity a, int r, int g, int b) throws InterruptedException {
        // Up to 500 rounds of 10 ms of sleep, plus idling, before giving up.
        for (int i = 0; i < 500; i++) {
            // Runs any loader callback posted to the main thread, so the drawable can change
            // between polls.
            shadowOf(Looper.getMainLooper()).idle();
            if (a.headView.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) a.headView.getDrawable()).getBitmap();
                int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // The summed channel difference must be below 60, which allows for JPEG loss. For
                // example, red read back as (250, 4, 3) differs by 5+4+3=12 and passes.
                if (Math.abs(Color.red(c) - r) + Math.abs(Color.green(c) - g) + Math.abs(Color.blue(c) - b) < 60) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("head picture not shown");
    }

    @Test
    public void showsUserAndLogsOut() throws Exception {
        logIn();
        // The customer ID is saved first, so that logout can be seen resetting it to -1.
        CustomerPrefs.init(RuntimeEnvironment.getApplication());
        CustomerPrefs.saveCustomerId(1);
        ProfileCenterActivity a = start(ProfileCenterActivity.class);
        assertEquals("张伟", shown(a, R.id.tv_name));
        awaitHead(a, 0x78, 0xB4, 0x78);

        click(a, R.id.sign_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(ApplicationData.mCustomer);
        assertEquals(-1, CustomerPrefs.getCustomerId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void albumPictureIsCroppedAndUploaded() throws Exception {
        logIn();
        ProfileCenterActivity a = start(ProfileCenterActivity.class);
        click(a, R.id.iv_head);
        // Item 1 of the picture-source dialog leads to the album pick intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 300×300 PNG is written to the cache dir, so the file URI sent back points to a
        // decodable file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = nextStarted(a);
        // The activity asks to crop the picked URI to an output width of 150.
        assertEquals("com.android.camera.action.CROP|" + Uri.fromFile(picture) + "|150",
                crop.getAction() + "|" + crop.getData() + "|" + crop.getIntExtra("outputX", 0));
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        // The crop result returns the bitmap in the data extra. A solid red fill makes it easy to
        // recognise once the loader shows it.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        settle();
        String head = ApplicationData.mCustomer.getHeadPic();
        // The stored path names user 1's avatar upload, and the server's user record must hold the
        // same path.
        assertTrue(head, head.contains("/upload/avatar_1_"));
        assertEquals(head, post("/api/user/getuserbyid", new JSONObject().put("UserID", 1)).getString("HeadPic"));
        awaitHead(a, 255, 0, 0);
    }
}
