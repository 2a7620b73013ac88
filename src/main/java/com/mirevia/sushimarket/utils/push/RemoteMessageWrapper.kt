/*
 * Holds an HMS push RemoteMessage as rm for push handlers.
 */
package com.mirevia.sushimarket.utils.push

import com.huawei.hms.push.RemoteMessage

data class RemoteMessageWrapper(val rm: RemoteMessage)
