// Stand-in for com.huawei.hms.jos.AppUpdateClient (HMS Core, not served). The app store is absent: a check
// reports no update (status 3) unless a test has set one with setAvailableUpdate (status 7, with
// the ApkUpgradeInfo under "updatesdk_update_info").
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    private static ApkUpgradeInfo availableUpdate;
    private static ApkUpgradeInfo shownUpdate;

    public static synchronized void setAvailableUpdate(ApkUpgradeInfo info) {
        availableUpdate = info;
    }

    /** The update whose dialog was last shown, or null. */
    public static synchronized ApkUpgradeInfo getShownUpdate() {
        return shownUpdate;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent result = new Intent();
        synchronized (AppUpdateClient.class) {
            result.putExtra("status", availableUpdate == null ? 3 : 7);
            if (availableUpdate != null) result.putExtra("updatesdk_update_info", availableUpdate);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(result));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        synchronized (AppUpdateClient.class) {
            shownUpdate = info;
        }
    }
}
