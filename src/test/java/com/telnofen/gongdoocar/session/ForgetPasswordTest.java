/*
 * Registers a user through the API, then resets that user's password in the forgot-password flow.
 * A verify code comes first: it is sent, then checked against the code the fragment holds. After
 * that come the new password and its confirmation. A successful reset starts the home screen, and
 * the new password is used for a final API login.
 */
package com.telnofen.gongdoocar.session;

import static com.telnofen.gongdoocar.session.RegisterTest.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ForgetPasswordTest extends AppTest {

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        String code = post("/api/user/getregisterverifycode", new JSONObject().put("Mobile", "13722223333")).getString("Code");
        post("/api/user/register", new JSONObject().put("UserName", "13722223333").put("Password", "oldpass").put("SMSCode", code));

        // The CHANGE extra's text becomes the screen title.
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ForgetPasswordActivity.class).putExtra("CHANGE", "找回密码"));
        assertEquals("找回密码", shown(a, R.id.widget_title_text));
        // The fragment keeps the code from the send step, and the test reads it to type the right
        // one.
        RetrieveCodeFragment codeFragment = (RetrieveCodeFragment) a.getSupportFragmentManager().findFragmentById(R.id.forget_passwords);
        type(a, R.id.input_new_phone, "13722223333");
        click(a, R.id.send_new_codes);
        assertTrue(shown(a, R.id.send_new_codes).endsWith("秒后重新获取"));
        // Putting a digit in front always yields a wrong code, which is refused.
        type(a, R.id.confirm_new_codes, "1" + codeFragment.verifyCode);
        click(a, R.id.next_new_login);
        assertEquals("亲，验证码不正确！", toast());
        type(a, R.id.confirm_new_codes, codeFragment.verifyCode);
        click(a, R.id.next_new_login);

        // The confirmation is empty here, then differs by one character, then matches. Each case
        // gives its own toast.
        type(a, R.id.input_new_password, "newpass");
        click(a, R.id.now_back);
        assertEquals("亲，请确认输入密码！", toast());
        type(a, R.id.password_new_again, "newpas");
        click(a, R.id.now_back);
        assertEquals("亲，两次输入密码不一致，请确认密码！", toast());
        type(a, R.id.password_new_again, "newpass");
        click(a, R.id.now_back);
        assertEquals("修改成功！", toast());
        assertEquals(HomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        post("/api/user/login", new JSONObject().put("UserName", "13722223333").put("Password", "newpass"));
    }
}
