/*
 * Supplies a device identifier that is computed once and persisted through
 * SharedPreferencesManager. A non-empty stored value is returned as is. Otherwise the advertising
 * ID is used, or a random UUID when ad tracking is limited or the ID is missing or all zeros, and
 * the result is saved for later calls.
 */
package tech.telvimex.deviceid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID

class DeviceUUID(private val context: Context) {
    private val sharedPreferencesManager: SharedPreferencesManager = SharedPreferencesManager(context)

    companion object {
        private const val KEY_DEVICE_UUID = "key_device_uuid"
        private const val ZERO_ID = "00000000-0000-0000-0000-000000000000"
    }

    private var deviceUuid: String
        get() = sharedPreferencesManager.getString(KEY_DEVICE_UUID) ?: ""
        set(value) = sharedPreferencesManager.putString(KEY_DEVICE_UUID, value)

    fun getDeviceId(): String {
        return deviceUuid.ifEmpty {
            val generatedId = getAdsIdentification(context)
            deviceUuid = generatedId
            generatedId
        }
    }

    private fun getAdsIdentification(context: Context): String {
        val (adId, isLimitAdTrackingEnabled) = getAdsId(context)
        if (isLimitAdTrackingEnabled || adId.isNullOrEmpty() || adId == ZERO_ID) {
            return generateRandomUuid()
        }
        return adId
    }

    private fun getAdsId(context: Context): Pair<String?, Boolean> {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).let { id ->
                id.id to id.isLimitAdTrackingEnabled
            }
        } catch (e: Exception) {
            // Any failure in the advertising ID lookup becomes a null ID without the limit flag,
            // which getAdsIdentification then replaces with a random UUID.
            null to false
        }
    }

    private fun generateRandomUuid(): String = UUID.randomUUID().toString()
}
