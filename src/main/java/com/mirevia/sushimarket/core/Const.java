/*
 * Collects app-wide constants as static finals: a log tag, an endpoint name, two price formatters,
 * request codes for activity results and permission prompts, a bundle key, a saved-bank limit, an
 * intent action and a bonus link.
 */
package com.mirevia.sushimarket.core;

import java.text.DecimalFormat;

public class Const {

    public static final String TAG = "ARRR";

    public static final String ENDPOINT = "android";

    /**
     * Prints at most two fraction digits and no grouping, so 12.5 gives "12.5" and 3.0 gives "3".
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * Groups integer digits by three, so 1234567.891 gives "1,234,567.89" under a locale whose
     * grouping separator is a comma.
     */
    public static final DecimalFormat newPriceFormat = new DecimalFormat("###,###,###,###.##");

    public static final int THREE_DS_ACTIVITY_CODE = 100;
    public static final int DEV_PANEL_ACTIVITY_CODE = 200;
    public static final int IN_APP_REVIEW_ACTIVITY_CODE = 300;

    public static final int LOCATION_PERMISSIONS_REQUEST = 299;
    public static final int NOTIFICATION_PERMISSIONS_REQUEST = 399;

    public static final String MAP_VIEW_BUNDLE_KEY = "map_view_bundle_key";

    public static final int MAX_NUMBER_SAVED_SBP_BANKS = 3;

    public static final String ACTION_OPEN_WITH_PUSH = "com.mirevia.sushimarket.ACTION_OPEN_WITH_PUSH";

    public static final String CAN_SHOW_BANNER_ALERT = "isFromPush";

    public static final String MORE_ABOUT_BONUSES_LINK = "https://shop.example/omsk/bonus";
}
