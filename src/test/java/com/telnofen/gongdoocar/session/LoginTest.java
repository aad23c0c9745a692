package com.telnofen.gongdoocar.session;

import static com.telnofen.gongdoocar.session.RegisterTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.prefs.CustomerPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Tests password login and third-party login. For third-party login, fake platform profiles are
 * set on UMShareAPI before the button click. Each platform names its fields differently, and the
 * checks read the created user back from the server by the logged-in customer's ID. The fake
 * profiles are cleared after each test so that none carries over.
 */
public class LoginTest extends AppTest {

    @After
    public void noPlatforms() {
        // Clears every platform, not just the ones a test set.
        for (SHARE_MEDIA p : SHARE_MEDIA.values()) {
            UMShareAPI.setTestPlatformInfo(p, null);
        }
    }

    private static void login(LoginActivity a, String name, String password) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_word, password);
        click(a, R.id.profile_login);
    }

    private static JSONObject serverUser() throws Exception {
        return post("/api/user/getuserbyid", new JSONObject().put("UserID", ApplicationData.mCustomer.getID()));
    }

    /**
     * Takes keys and values in turn, so an even count is needed; an odd count reads past the
     * array.
     */
    private static void platform(SHARE_MEDIA p, String... keyValues) {
        Map<String, String> info = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            info.put(keyValues[i], keyValues[i + 1]);
        }
        UMShareAPI.setTestPlatformInfo(p, info);
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = start(LoginActivity.class);
        login(a, " ", "123456");
        assertEquals("亲，请输入用户名！", toast());
        login(a, "13800000000", "");
        assertEquals("亲，请输入密码！", toast());
        // Blank fields are refused without any dialog, so no request went to the server.
        assertEquals(0, ShadowAlertDialog.getShownDialogs().size());

        login(a, "13800000000", "654321");
        // A wrong password shows the server's message in a dialog, and leaves no customer and the
        // screen open.
        assertEquals("手机号或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(ApplicationData.mCustomer == null && !a.isFinishing());

        login(a, "13800000000", "123456");
        assertEquals("张伟", ApplicationData.mCustomer.getRealName());
        assertEquals("登录成功！", toast());
        // A successful login also saves the customer ID to the prefs.
        assertEquals(1, CustomerPrefs.getCustomerId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void weixinLogin() throws Exception {
        platform(SHARE_MEDIA.WEIXIN, "nickname", "微信用户", "headimgurl", "http://example.com/wx.png", "sex", "2", "openid", "wx-1");
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.login_wechat);
        // An ID above 1 shows that a new user was made for the WeChat account, apart from the
        // seeded user.
        assertTrue(a.isFinishing() && ApplicationData.mCustomer.getID() > 1);
        assertEquals(LoginActivity.RESULT_OK, shadowOf(a).getResultCode());
        JSONObject u = serverUser();
        // WeChat's sex value 2 is stored as female.
        assertEquals("微信用户|女|http://example.com/wx.png", u.getString("RealName") + "|" + u.getString("Sex") + "|" + u.getString("HeadPic"));
    }

    /** QQ and Sina name their profile fields otherwise (Sina as JSON text, sex as m/f). */
    @Test
    public void otherPlatformsMapTheirProfiles() throws Exception {
        platform(SHARE_MEDIA.QQ, "screen_name", "QQ用户", "profile_image_url", "", "gender", "男", "openid", "qq-1");
        // Sina's profile arrives as one JSON string under result, and its gender f is stored as
        // female.
        platform(SHARE_MEDIA.SINA, "result", new JSONObject().put("screen_name", "微博用户").put("profile_image_url", "")
                .put("gender", "f").put("id", 7788).toString());
        click(start(LoginActivity.class), R.id.login_qq);
        assertEquals("QQ用户", serverUser().getString("RealName"));
        click(start(LoginActivity.class), R.id.login_sina);
        assertEquals("微博用户|女", serverUser().getString("RealName") + "|" + serverUser().getString("Sex"));
    }
}
