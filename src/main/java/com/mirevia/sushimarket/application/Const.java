/*
 * App-wide constants: a log tag, web links, an intent action, keys for remote config values and
 * intent extras, a shared price format and permission request codes.
 */
package com.mirevia.sushimarket.application;

import java.text.DecimalFormat;

public class Const {
    public static final String TAG = "ARRR";
    public static final String SERVER_VERSION = "0.1";
    public static final String VACANCIES_LINK = "https://rabota.shop.example/?utm_source=app_trafik&utm_campaign=razdel_info";
    public static final String FRANCHISE_LINK = "https://franchise.shop.example/?utm_source=app_trafik&utm_campaign=razdel_info";
    public static final String AGREEMENT_LINK = "https://shop.example/legal/confidential/index.html";

    // Action for intents
    public static final String ACTION_OPEN_WITH_PUSH = "com.mirevia.sushimarket.ACTION_OPEN_WITH_PUSH";

    /**
     * The key's string value differs from the constant's name. Code that writes and reads this
     * extra must both use the constant so that the strings match.
     */
    public static final String CAN_SHOW_BANNER_ALERT = "isFromPush";

    public static final String REMOTE_LOG_PAYMENT_ERRORS = "log_payment_errors";
    public static final String REMOTE_CONFIG_ANDROID_VERSION_PROD = "android_version_prod";
    public static final String REMOTE_CONFIG_ANDROID_VERSION_TEST = "android_version_test";
    public static final String REMOTE_CONFIG_HIDE_INVITE_FRIEND = "hide_invite_friend";

    public static final String REMOTE_CONFIG_ANDROID_SPLASH_TAG = "splash_tag";

    /**
     * Keeps at most two fractional digits and drops trailing zeros. For example, 12.5 formats as
     * 12.5, 12.0 as 12, and 12.346 as 12.35.
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("#.##");


    // Permission requests ids
    public static final int PERMISSIONS_REQUEST = 299;
    /**
     * Differs from PERMISSIONS_REQUEST so that permission results can tell the two requests apart.
     */
    public static final int NOTIFICATION_PERMISSIONS_REQUEST = 399;
}
