// Stand-in for com.huawei.hms.push.HmsMessageService (HMS Push Kit, not served): the service that
// receives push messages and new tokens. No push server reaches this machine; a test delivers a
// message by calling onMessageReceived on the service.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
