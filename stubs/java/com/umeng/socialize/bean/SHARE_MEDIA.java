// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** WeChat chat */
    WEIXIN,
    /** WeChat moments */
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    /** Sina Weibo */
    SINA
}
