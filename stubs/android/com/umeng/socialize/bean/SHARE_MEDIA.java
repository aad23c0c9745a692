// Stand-in for the UMeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (not served by any
// registry here): only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, EMAIL, SMS
}
