/*
 * Walks the registration screen under Robolectric: the phone number, then the SMS code with its
 * resend countdown on the main looper's fake clock, then the code check, then two passwords.
 * Success sets ApplicationData.mCustomer and starts HomeActivity. It also leaves an account that
 * logs in with the same ID. The second test trips each check in order. Codes are read straight
 * from PhoneNumberFragment.sentCode, so one must be sent before it is typed.
 */
package com.telnofen.gongdoocar.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterTest extends AppTest {

    /**
     * Throws ClassCastException if id names a view that is not an EditText, and
     * NullPointerException if the id is not in the activity's view tree.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String toast() {
        // Gives only the latest toast, so after an action that shows none this still returns the
        // previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    private static PhoneNumberFragment phoneFragment(RegisteredActivity a) {
        return (PhoneNumberFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmnet);
    }

    @Test
    public void register() throws Exception {
        RegisteredActivity a = start(RegisteredActivity.class);
        PhoneNumberFragment phone = phoneFragment(a);
        type(a, R.id.input_phone, "13911112222");
        click(a, R.id.send_codes);
        // After 2 s of fake time the countdown is running, so the button shows the seconds left
        // and is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(a, R.id.send_codes).endsWith("秒后重新获取") && !a.findViewById(R.id.send_codes).isEnabled());
        // With 62 s gone in all, the countdown has ended and the button is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", shown(a, R.id.send_codes));
        assertTrue(a.findViewById(R.id.send_codes).isEnabled());

        // A code with an x in front can never match, so the screen stays on the code step and
        // sign_up_now is not in the view tree yet.
        type(a, R.id.confirm_codes, "x" + phone.sentCode);
        click(a, R.id.next_login);
        assertEquals("亲，验证码不正确！", toast());
        assertNull(a.findViewById(R.id.sign_up_now));
        type(a, R.id.confirm_codes, phone.sentCode);
        click(a, R.id.next_login);

        type(a, R.id.input_password, "secret1");
        type(a, R.id.password_again, "secret2");
        click(a, R.id.sign_up_now);
        assertEquals("亲，两次输入密码不一致，请确认密码！", toast());
        type(a, R.id.password_again, "secret1");
        click(a, R.id.sign_up_now);
        assertEquals("13911112222", ApplicationData.mCustomer.getUserName());
        assertEquals(HomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Logging in with the same phone number and password shows the account was stored with
        // secret1.
        assertEquals(ApplicationData.mCustomer.getID(), post("/api/user/login",
                new JSONObject().put("UserName", "13911112222").put("Password", "secret1")).getInt("ID"));
    }

    /** Each check refuses with its own toast and sends nothing. */
    @Test
    public void phoneCodeAndPasswordChecks() {
        RegisteredActivity a = start(RegisteredActivity.class);
        click(a, R.id.send_codes);
        assertEquals("亲，请输入手机号！", toast());
        // Ten digits are refused as a malformed number, and no code is sent.
        type(a, R.id.input_phone, "1391111222");
        click(a, R.id.send_codes);
        assertEquals("亲，请输入正确的手机号！", toast());
        assertTrue(phoneFragment(a).sentCode == null && a.findViewById(R.id.input_phone).isEnabled());

        type(a, R.id.input_phone, "13911113333");
        click(a, R.id.next_login);
        assertEquals("亲，请输入验证码！", toast());
        click(a, R.id.send_codes);
        type(a, R.id.confirm_codes, phoneFragment(a).sentCode);
        click(a, R.id.next_login);
        click(a, R.id.sign_up_now);
        assertEquals("亲，请输入密码！", toast());
        // Five matching characters pass both empty checks, so only the six-character minimum
        // refuses them.
        type(a, R.id.input_password, "12345");
        click(a, R.id.sign_up_now);
        assertEquals("亲，请确认输入密码！", toast());
        type(a, R.id.password_again, "12345");
        click(a, R.id.sign_up_now);
        assertEquals("亲，输入的密码至少为6位哦！", toast());
        assertNull(ApplicationData.mCustomer);
    }
}
