/*
 * Stores user and app settings in SharedPreferencesManager under string keys and exposes them as
 * properties, most of which read storage again on every access. The suspending update methods
 * write a value first and then emit it on a shared flow, so a collector that reads the property
 * back sees the new value; the reset methods only delete keys and emit nothing. The delivery-mode
 * setter also mirrors its value into a state flow. The init block runs one-time migrations: an
 * address version bump that clears the saved delivery address, and moving a pickup store from a
 * legacy key to the current one.
 */
package com.mirevia.sushimarket.managers

import android.content.res.Resources

import androidx.core.os.ConfigurationCompat

import com.mirevia.sushimarket.core.Const
import com.mirevia.sushimarket.core.enumerations.CurrencyType
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.utils.DateTimeFormatter
import com.mirevia.sushimarket.utils.SentryHelper
import com.mirevia.sushimarket.utils.analytics.Analytics

import java.util.Calendar
import java.util.UUID

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsManager(private val preferencesManager: SharedPreferencesManager) {

    private val _cityFlow = MutableSharedFlow<CityOutput?>()
    val cityFlow = _cityFlow.asSharedFlow()

    private val _sessionFlow = MutableSharedFlow<String>()
    val sessionFlow = _sessionFlow.asSharedFlow()

    private val _addressFlow = MutableSharedFlow<AddressOutput?>()
    val addressFlow = _addressFlow.asSharedFlow()

    private val _profileFlow = MutableSharedFlow<Profile?>()
    val profileFlow = _profileFlow.asSharedFlow()

    /**
     * Declared before the init block, so it is seeded from the stored preference when the manager
     * is created; later changes arrive only through the isDelivery setter.
     */
    private val _isDeliveryFlow = MutableStateFlow(isDelivery)
    val isDeliveryFlow = _isDeliveryFlow.asStateFlow()

    private val defaultCurrency = CurrencyType.RUB.identifier

    init {
        // A missing key reads as 1, so the saved address is cleared once and the stored version 2
        // stops this branch on later launches.
        if (preferencesManager.get("address_version_key", 1) < 2) {
            resetDeliveryAddress()
            preferencesManager.put("address_version_key", 2)
        }
        migrateLegacyStorePreference()
    }

    val isAuthorized: Boolean
        get() = !session.isEmpty()


    val lang: String
        get() {
            // Only the first system locale is used; if there is none, an empty string is returned.
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: return ""
            return locale.language.lowercase()
        }

    /**
     * Получить символ выбранной валюты
     */
    val currencySign: String
        get() = country?.currencySignUnicode ?: "\u20bd"

    /**
     * Falls back to NONE when no country is stored or the stored country has no currency.
     */
    val currency: CurrencyType
        get() {
            val cur = country?.currency
            if (cur != null) {
                return cur
            }
            return CurrencyType.NONE
        }

    var isDelivery: Boolean
        get() = preferencesManager.get("user_is_delivery", false)
        set(value) {
            preferencesManager.put("user_is_delivery", value)
            // Written after storage so collectors of isDeliveryFlow and readers of the property
            // agree.
            _isDeliveryFlow.value = value
        }

    val city: CityOutput?
        get() {
            return preferencesManager.get("user_city", CityOutput::class.java)
        }

    val session: String
        get() = preferencesManager.get("session", "") ?: ""

    val deliveryAddress: AddressOutput?
        get() =
            preferencesManager.get("user_delivery_address", AddressOutput::class.java)

    val profile: Profile?
        get() = preferencesManager.get("user_profile", Profile::class.java)

    var pickupStore: Store?
        get() = preferencesManager.get("user_pickup_store", Store::class.java)
        set(value) {
            value ?: return
            preferencesManager.put("user_pickup_store", value)
        }

    var country: Country?
        get() = preferencesManager.get("user_country", Country::class.java)
        set(value) {
            value ?: return
            preferencesManager.put("user_country", value)
        }

    var masks: Array<Mask>?
        get() = preferencesManager.get("masks", Array<Mask>::class.java)
        set(value) {
            value ?: return
            preferencesManager.put("masks", value)
        }

    /**
     * Creates and persists a random UUID on first read, so later reads return the same id until
     * clearOrderId deletes the key.
     */
    val orderId: String
        get() {
            val orderId = preferencesManager.get("order_id", "")

            if (orderId.isNullOrEmpty()) {
                val newId = UUID.randomUUID().toString()
                setOrderId(newId)
                return newId
            } else {
                return orderId
            }
        }

    var firstRun: Boolean
        get() = preferencesManager.get("first_run", true)
        set(value) {
            preferencesManager.put("first_run", value)
        }

    var sbpBanks: Array<String>
        get() {
            val banksListName = preferencesManager.get("sbp_banks", "")
            if (!banksListName.isNullOrEmpty()) {
                // Reads the same key twice: as a string to check that something is stored, then as
                // an array; a failed array read also yields an empty array.
                return preferencesManager.get("sbp_banks", Array<String>::class.java)
                    ?: arrayOf()
            } else {
                return arrayOf()
            }
        }
        set(value) {
            preferencesManager.put("sbp_banks", value)
        }

    private fun setOrderId(id: String) {
        if (id.isEmpty()) {
            preferencesManager.delete("order_id")
        } else {
            preferencesManager.put("order_id", id)
        }
    }

    // Puts the bank first and keeps at most three distinct recent banks
    fun saveSbpBank(name: String) {
        // Example: stored [A, B] and saving B gives [B, A, B], which the loop reduces to [B, A];
        // the loop stops once Const.MAX_NUMBER_SAVED_SBP_BANKS entries are kept.
        val banks = sbpBanks.toMutableList()
        banks.add(0, name)
        val recentBanks = mutableListOf<String>()
        for (bank in banks) {
            if (recentBanks.contains(bank)) {
                continue
            }
            recentBanks.add(bank)
            if (recentBanks.size == Const.MAX_NUMBER_SAVED_SBP_BANKS) {
                break
            }
        }
        sbpBanks = recentBanks.toTypedArray()
    }

    suspend fun updateCity(city: CityOutput?) {
        // A null city is ignored and does not clear the stored city.
        city ?: return
        val currentCity = this.city
        // Ids are compared without regard to case; a different or first city clears the address
        // and pickup store, which belong to the previous city.
        if (currentCity == null || !city._id.equals(currentCity._id, ignoreCase = true)) {
            resetDeliveryAddress()
            resetPickupStore()
        }
        preferencesManager.put("user_city", city)
        _cityFlow.emit(city)
    }

    suspend fun updateProfile(profile: Profile?) {
        // Sentry and analytics receive the profile even when it is null.
        SentryHelper.setUser(profile)
        Analytics.updateUser(profile)
        if (profile == null) {
            // On null the profile is only deleted; profileFlow gets no emission.
            resetProfile()
        } else {
            preferencesManager.put("user_profile", profile)
            _profileFlow.emit(profile)
        }
    }

    suspend fun updateSession(session: String) {
        preferencesManager.put("session", session)
        _sessionFlow.emit(session)
    }

    suspend fun updateDeliveryAddress(address: AddressOutput?) {
        if (address == null) {
            resetDeliveryAddress()
        } else {
            preferencesManager.put("user_delivery_address", address)
        }

        // Emits even for null, so observers learn that the address was cleared.
        _addressFlow.emit(address)
    }

    val host: String
        get() {
            // Returns an empty string when local-host mode is on but no host was stored.
            if (useLocalHost) return preferencesManager.get("dev_local_host", "") ?: ""
            return "https://app-gateway.example"
        }

    private fun setHost(value: String) {
        preferencesManager.put("dev_local_host", value)
    }

    /**
     * Both values are always written together, so the host string is replaced even when local-host
     * mode is turned off.
     */
    fun setHost(useLocalHost: Boolean, host: String) {
        setUseLocalHost(useLocalHost)
        setHost(host)
    }

    val useLocalHost: Boolean
        get() = preferencesManager.get("dev_use_local_host", false)


    private fun setUseLocalHost(value: Boolean) {
        preferencesManager.put("dev_use_local_host", value)
    }

    suspend fun logout() {
        // Emitting an empty session makes isAuthorized false; the profile is then deleted without
        // a profileFlow emission.
        updateSession("")
        resetProfile()
    }

    fun clearOrderId() {
        setOrderId("")
    }

    /**
     * Clears the delivery address but not the pickup store, unlike a city change in updateCity.
     */
    fun resetCity() {
        preferencesManager.delete("user_city")
        resetDeliveryAddress()
    }

    fun resetDeliveryAddress() {
        preferencesManager.delete("user_delivery_address")
    }

    fun resetPickupStore() {
        preferencesManager.delete("user_pickup_store")
    }

    fun resetProfile() {
        preferencesManager.delete("user_profile")

    }

    val needCountryListUpdate: Boolean
        get() {
            val cal = Calendar.getInstance()
            val modifiedDate = countryListModifiedDate
            // Compares the elapsed time: true once at least seven full days have passed, also
            // across a year boundary. If the stored date does not parse, "now" is used and the
            // result is false.
            return cal.timeInMillis - modifiedDate.timeInMillis >= 7L * 24 * 60 * 60 * 1000
        }

    var countryListModifiedDate: Calendar
        get() {
            // An unparsable or empty stored string leaves the calendar at the current time.
            val date =
                with(DateTimeFormatter) { preferencesManager.get("country_list_modified_date", "").parseFromServer() }
            val calendar = Calendar.getInstance()
            date?.let {
                calendar.time = it
            }
            return calendar
        }
        set(value) {
            // Stored in the server date format so the getter can parse it back.
            val dateStr = with(DateTimeFormatter) { value.time.formatFromServer() }
            preferencesManager.put("country_list_modified_date", dateStr)
        }

    private fun migrateLegacyStorePreference() {
        // The legacy key is deleted after conversion, so the migration runs only once.
        legacyUserPickupStore?.let {
            pickupStore = it.migrateToStore()
            resetLegacyUserPickupStore()
        }
    }

    private val legacyUserPickupStore: StoreOutput?
        get() = preferencesManager.get("user_pickup_shop", StoreOutput::class.java)

    private fun resetLegacyUserPickupStore() {
        preferencesManager.delete("user_pickup_shop")
    }
}
