/*
 * Edits the personal info form, saves it through the title-right button, and checks the result
 * both on the server and in a freshly opened form. The sex dialog and the date picker start from
 * the current values. Saving checks name, QQ and email, in that order, and the email's format; a
 * refusal keeps the form open.
 */
package com.telnofen.gongdoocar.profile;

import static com.telnofen.gongdoocar.session.RegisterTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileInfoTest extends AppTest {

    private static String fields(Activity a) {
        return shown(a, R.id.person_name) + "|" + shown(a, R.id.person_sex) + "|" + shown(a, R.id.person_data) + "|"
                + shown(a, R.id.contact_qq) + "|" + shown(a, R.id.contact_email);
    }

    /**
     * Clicks save and checks the single toast that it gives, whether it refuses or succeeds.
     */
    private static void save(Activity a, String expectedToast) {
        click(a, R.id.widget_title_right);
        assertEquals(expectedToast, toast());
    }


    @Test
    public void editSaveAndReload() throws Exception {
        logIn();
        ProfileInfoActivity a = start(ProfileInfoActivity.class);
        assertEquals("张伟|男|1990-05-20|10001|zhangwei@example.com", fields(a));
        type(a, R.id.person_name, "李娜");
        click(a, R.id.person_sex);
        // Item 1 of the sex dialog gives the second option, stored as female according to the
        // saved string below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(a, R.id.person_data);
        assertEquals("1990-05-20", a.datePicker.getDate());
        // The month is zero-based, so (1985, 0, 2) becomes 1985-01-02 in the saved string.
        a.datePicker.setDate(1985, 0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        type(a, R.id.contact_qq, "20002");
        type(a, R.id.contact_email, "lina@example");
        // An address with no dot after the @ is refused, and the form stays open.
        save(a, "亲，请输入正确的Email哦!");
        assertFalse(a.isFinishing());
        type(a, R.id.contact_email, "lina@example.com");
        save(a, "保存成功");
        assertTrue(a.isFinishing());

        JSONObject u = post("/api/user/getuserbyid", new JSONObject().put("UserID", 1));
        String saved = "李娜|女|1985-01-02|20002|lina@example.com";
        assertEquals(saved, u.getString("RealName") + "|" + u.getString("Sex") + "|" + u.getString("Birthday") + "|"
                + u.getString("QQ") + "|" + u.getString("Email"));
        // A new form reloads from the server and must show the values just saved.
        assertEquals(saved, fields(start(ProfileInfoActivity.class)));
    }

    /** Empty name, QQ or email is refused in turn. */
    @Test
    public void fieldChecks() throws Exception {
        logIn();
        ProfileInfoActivity a = start(ProfileInfoActivity.class);
        // A name of blanks counts as empty, so the name is trimmed before the check.
        type(a, R.id.person_name, " ");
        save(a, "亲，请输入姓名哦!");
        type(a, R.id.person_name, "王五");
        type(a, R.id.contact_qq, "");
        save(a, "亲，请输入QQ账号哦!");
        type(a, R.id.contact_qq, "1");
        type(a, R.id.contact_email, "");
        save(a, "亲，请输入Email哦!");
        assertFalse(a.isFinishing());
    }
}
