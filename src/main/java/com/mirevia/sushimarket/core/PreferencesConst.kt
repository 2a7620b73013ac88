/*
 * Collects the key names under which the app's stored preferences are saved and read. They cover
 * device and session identity, the user's location, currency and profile, the delivery or pickup
 * choice, cached lookups and developer host overrides.
 */
package com.mirevia.sushimarket.core

object PreferencesConst {
    const val DEVICE_UUID = "device_uuid"
    const val CITY = "user_city"
    const val COUNTRY = "user_country"
    const val CURRENCY = "currency"
    const val PROFILE = "user_profile"
    const val DELIVERY_ADDRESS = "user_delivery_address"
    const val USER_PICKUP_SHOP = "user_pickup_shop"
    const val IS_DELIVERY = "user_is_delivery"
    const val PICKUP_STORE_NEW_PARAM = "user_pickup_store"
    const val FIRST_RUN = "first_run"
    const val SESSION = "session"
    const val TOKEN = "token"
    const val ORDER_ID = "order_id"
    const val MASKS = "masks"
    const val SBP_BANKS = "sbp_banks"
    const val COUNTRY_LIST_MODIFIED_DATE = "country_list_modified_date"
    const val DEV_USE_LOCAL_HOST = "dev_use_local_host"
    const val DEV_LOCAL_HOST = "dev_local_host"
    const val ADDRESS_VERSION_KEY = "address_version_key"
    /**
     * Unlike the other members, this is a number rather than a key name.
     */
    const val ADDRESS_VERSION = 2
}
