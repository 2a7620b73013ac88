/*
 * Holds session, push id and platform strings plus a debug flag. Each has a plain getter and
 * setter that read and write the field directly.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older setDeviceInfo call: the push token of this device.
 */
public class SetDeviceInfoMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("pushId")
    String pushId;

    @SerializedName("platform")
    String platform;

    /**
     * A primitive boolean, so it is always sent, as false when setDebug is never called.
     */
    @SerializedName("isDebug")
    boolean isDebug;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Free-form string; no list of platforms is checked.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }
}
