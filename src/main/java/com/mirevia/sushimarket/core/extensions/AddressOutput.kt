package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest

/**
 * The request that saves this address on the server. The flag is true when the address already has
 * a server id, so it is edited rather than created.
 */
fun AddressOutput.toCreateClientAddressRequest(session: String): Pair<Boolean, CreateClientAddressRequest> {
    val request = CreateClientAddressRequest().also {
        it.session = session
        it.id = id
        it.cityId = city?.id
        it.street = street
        it.houseNumber = houseNumber
        it.houseRoom = houseRoom
        it.entrance = entrance
        it.floor = floor
        it.doorPhone = doorPhone
        it.addressNotes = addressNotes
        it.gpsLatitude = gpsLatitude
        it.gpsLongitude = gpsLongitude
    }
    return !id.isNullOrEmpty() to request
}
