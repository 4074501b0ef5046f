/*
 * Each public login entry pairs a Umeng platform with a login-type constant and runs one shared
 * flow. OAuth verification comes first; then, with a non-empty uid, a profile read fills the bean.
 * The ILoginFinished callback is called from the verify error, from a missing uid or from the
 * profile answer, and the bean's uid tells those outcomes apart.
 */
package com.drarevia.vegan.helper.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarevia.vegan.model.bean.ThirdpartLoginBean;
import com.drarevia.vegan.util.Constants;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Map;

/**
 * Third-party login through Umeng: signs in with the platform, then reads the user's profile,
 * and answers with a ThirdpartLoginBean (empty uid and errMsg set when it failed).
 */
public class LoginLib {

    /**
     * The type constant is copied into the bean only on the successful path, so the receiver knows
     * which platform produced the uid.
     */
    public static void loginByWeixin(Activity activity, ILoginFinished cb) {
        login(activity, SHARE_MEDIA.WEIXIN, Constants.LOGIN_TYPE_WEIXIN, cb);
    }

    public static void loginByWeibo(Activity activity, ILoginFinished cb) {
        login(activity, SHARE_MEDIA.SINA, Constants.LOGIN_TYPE_WEIBO, cb);
    }

    public static void loginByQQ(Activity activity, ILoginFinished cb) {
        login(activity, SHARE_MEDIA.QQ, Constants.LOGIN_TYPE_QQ, cb);
    }

    /**
     * The platform client's answer comes back through the login screen's onActivityResult.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks Umeng's SSO handler; when none is registered for that code the
        // call does nothing, so other activity results are ignored.
        UMSsoHandler ssoHandler = UmengHelper.getController().getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * The parameters are final because both nested listeners read them after this method has
     * returned.
     */
    private static void login(final Activity activity, final SHARE_MEDIA platform, final String type,
                              final ILoginFinished cb) {
        final UMSocialService controller = UmengHelper.getController();
        controller.doOauthVerify(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(Bundle value, SHARE_MEDIA p) {
                // A null bundle or a missing uid counts as failed authorization: it is answered
                // with the fixed failure text and no profile read.
                final String uid = value == null ? null : value.getString("uid");
                if (TextUtils.isEmpty(uid)) {
                    cb.onFinished(failed("授权失败"));
                    return;
                }
                // The profile read runs only once a uid exists, and the bean takes its uid from
                // the verify step, not from the profile.
                controller.getPlatformInfo(activity, platform, new UMDataListener() {
                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        ThirdpartLoginBean bean = new ThirdpartLoginBean();
                        bean.setType(type);
                        bean.setUid(uid);
                        // A failed profile read still yields a login: the bean keeps its type and
                        // uid, and the profile fields are simply not set.
                        if (status == StatusCode.ST_CODE_SUCCESSED && info != null) {
                            // Keys are tried in order and empty values are skipped, e.g.
                            // {screen_name:"", nickname:"veg"} gives "veg"; no match gives "".
                            bean.setNickName(firstOf(info, "screen_name", "nickname"));
                            bean.setAvatarUrl(firstOf(info, "profile_image_url", "headimgurl"));
                            bean.setGender(toGender(firstOf(info, "gender", "sex")));
                        }
                        cb.onFinished(bean);
                    }
                });
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA p) {
                // The exception or its message may be missing; then the same fixed failure text is
                // used.
                String msg = e == null ? null : e.getMessage();
                cb.onFinished(failed(TextUtils.isEmpty(msg) ? "授权失败" : msg));
            }
        });
    }

    /**
     * Type and profile fields are left unset on this path; only the empty uid and the message are
     * filled.
     */
    private static ThirdpartLoginBean failed(String errMsg) {
        ThirdpartLoginBean bean = new ThirdpartLoginBean();
        bean.setUid("");
        bean.setErrMsg(errMsg);
        return bean;
    }

    /**
     * Values are turned into strings with toString, so a number such as 1 under "sex" becomes "1".
     */
    private static String firstOf(Map<String, Object> info, String... keys) {
        for (String key : keys) {
            Object v = info.get(key);
            if (v != null && !TextUtils.isEmpty(v.toString())) {
                return v.toString();
            }
        }
        return "";
    }

    /**
     * Platforms give the gender as "男"/"女", "m"/"f" or 1 (male) / 2 (female); the server wants
     * "male"/"female". Unknown stays "".
     */
    private static String toGender(String g) {
        // For example "M" matches through equalsIgnoreCase and "1" maps to male; firstOf never
        // passes null, and any unmatched text falls through to "".
        if ("男".equals(g) || "m".equalsIgnoreCase(g) || "1".equals(g) || Constants.USER_GENDER_MALE.equalsIgnoreCase(g)) {
            return Constants.USER_GENDER_MALE;
        }
        if ("女".equals(g) || "f".equalsIgnoreCase(g) || "2".equals(g) || Constants.USER_GENDER_FEMALE.equalsIgnoreCase(g)) {
            return Constants.USER_GENDER_FEMALE;
        }
        return "";
    }
}
