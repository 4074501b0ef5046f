/*
 * Each call looks up Umeng's social service by one fixed descriptor, so login and its
 * activity-result handling use the same key.
 */
package com.drarevia.vegan.helper.login;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The Umeng service used for third-party login.
 */
public class UmengHelper {

    private static final String DESCRIPTOR = "com.umeng.login";

    public static UMSocialService getController() {
        return UMServiceFactory.getUMSocialService(DESCRIPTOR);
    }
}
