/*
 * Receives Huawei push callbacks and forwards them to a CloudMessagingHelperImpl built with this
 * service. A token refresh re-sends device info, and each incoming message is wrapped and handed
 * to the helper's handleMessage.
 */
package com.mirevia.sushimarket.services

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.mirevia.sushimarket.utils.CloudMessagingHelper
import com.mirevia.sushimarket.utils.push.CloudMessagingHelperImpl
import com.mirevia.sushimarket.utils.push.RemoteMessageWrapper

class CloudMessagingService : HmsMessageService() {

    /**
     * Built when the service is constructed, so the base helper's init runs its dependency
     * injection before any callback arrives.
     */
    private val helper: CloudMessagingHelper = CloudMessagingHelperImpl(this)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        helper.setDeviceInfo()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        helper.handleMessage(RemoteMessageWrapper(remoteMessage))
    }
}
