/*
 * Writes the device identifier from DeviceUUID into ApplicationSettings and then runs a caller's
 * callback. subscribeDeviceUuid does this at once on the calling thread: it wraps the callback in
 * a lambda that first stores the id, then calls that lambda once with getDeviceId().
 */
package com.mirevia.sushimarket.utils

import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.managers.ApplicationSettings
import tech.telvimex.deviceid.DeviceUUID
import javax.inject.Inject

class GalvenorUtils @Inject constructor(
    private val applicationSettings: ApplicationSettings,
    private val deviceUUID: DeviceUUID
) {

    init {
        Application.getComponent().inject(this)
    }

    fun subscribeDeviceUuid(subscription: () -> Unit) {
        val newSubscription: (String) -> Unit = { uuid ->
            applicationSettings.deviceUuid = uuid
            subscription()
        }
        // The wrapper runs immediately, so deviceUuid is already set by the time subscription() is
        // called.
        newSubscription(deviceUUID.getDeviceId())
    }

    companion object {

        @JvmStatic
        fun initGalvenor(application: Application, satDeviceUuid: (String?) -> Unit) {

        }

        @JvmStatic
        fun isBonusSystemIncluded(city: CityOutput?): Boolean {
            return false
        }
    }
}
