// Stand-in for com.huawei.hms.jos.JosApps (HMS Core, not served): gives the app update client.
package com.huawei.hms.jos;

import android.content.Context;

public final class JosApps {

    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
