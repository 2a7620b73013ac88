// Stand-in for com.huawei.hms.aaid.HmsInstanceId (HMS Push Kit, not served): the push token of
// this app install, made once per process.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public class HmsInstanceId {

    private static final String TOKEN = "hms-token-" + UUID.randomUUID();
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return TOKEN;
    }
}
