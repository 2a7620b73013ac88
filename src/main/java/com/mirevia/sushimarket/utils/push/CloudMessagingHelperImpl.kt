/*
 * Routes every incoming push message to server-message handling, which passes the "payload" entry
 * of a non-empty data map, possibly null, to parsePayloadJson.
 */
package com.mirevia.sushimarket.utils.push

import android.app.Service

import com.mirevia.sushimarket.utils.CloudMessagingHelper

class CloudMessagingHelperImpl(service: Service) : CloudMessagingHelper(service) {

    override fun handleMessage(wrapper: RemoteMessageWrapper) {
        handleServerMessage(wrapper)
    }

    override fun handleServerMessage(wrapper: RemoteMessageWrapper) {
        if (wrapper.rm.dataOfMap.isNotEmpty()) {
            val payload = wrapper.rm.dataOfMap["payload"]
            parsePayloadJson(payload)
        }
    }
}
