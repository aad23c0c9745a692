// Stand-in for the UMeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (no package of it is to
// be had): only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, EMAIL, SMS
}
