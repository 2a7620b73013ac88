/*
 * Holds an editable delivery address for the presentation layer. It is filled from a coordinates
 * lookup result (setAddress) or from a saved address record (copy), and turned back into a record
 * by toAddressOutput. Each fill overwrites only the fields it names, so the others keep their
 * earlier values.
 */
package com.mirevia.sushimarket.presentation.models

import com.mirevia.sushimarket.core.schemas.AddressByCoordinatesOutput
import com.mirevia.sushimarket.core.schemas.AddressCityOutput
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CityOutput

class Address() {
    var gpsLatitude: Double = 0.0
    var gpsLongitude: Double = 0.0

    var isDeliveryAvailable: Boolean = false
    var isCompleted: Boolean = false
        /**
         * Only setAddress and copy can change this flag.
         */
        private set
    var city: AddressCityOutput = AddressCityOutput("", "")
    var countryCode = ""

    var id: String = ""
    var district: String = ""
    var street: String = ""
    var houseNumber: String = ""
    var entrance: String = ""
    var floor: String = ""
    var houseRoom: String = ""
    var addressNotes: String = ""

    var formatted: String = ""

    constructor(city: CityOutput?) : this() {
        // A null city keeps the default city with empty id and name.
        if (city == null) return
        this.city = AddressCityOutput(city.supplierId, city.name)
    }


    fun setAddress(addressByCoords: AddressByCoordinatesOutput, latitude: Double, longitude: Double) {
        this.district = addressByCoords.data.address.components.district
        this.street = addressByCoords.data.address.components.street
        this.houseNumber = addressByCoords.data.address.components.house
        this.formatted = addressByCoords.data.address.formatted
        this.isCompleted = addressByCoords.data.address.isCompleted
        // Delivery is available only when the lookup names a delivery area with a non-empty id. A
        // missing area or an empty id gives false.
        this.isDeliveryAvailable = !addressByCoords.meta.deliveryArea?.id.isNullOrEmpty()
        this.city = AddressCityOutput(addressByCoords.meta.city.id, addressByCoords.meta.city.name)
        this.countryCode = addressByCoords.meta.country.code
        this.gpsLatitude = latitude
        this.gpsLongitude = longitude
    }

    fun copy(address: AddressOutput) {

        this.id = address.id
        this.street = address.street
        this.houseNumber = address.houseNumber
        this.entrance = address.entrance
        this.floor = address.floor
        this.houseRoom = address.houseRoom
        this.addressNotes = address.addressNotes

        // A coordinate string that is not a number becomes 0.0 instead of throwing.
        this.gpsLatitude = address.gpsLatitude.toDoubleOrNull() ?: 0.0
        this.gpsLongitude = address.gpsLongitude.toDoubleOrNull() ?: 0.0
        this.city = AddressCityOutput(address.city.id, address.city.name)

        // The display text here is built only from street and house number.
        this.formatted = "${address.street}, ${address.houseNumber}"
        // A saved record is treated as finished and deliverable, unlike setAddress, which takes
        // both flags from the lookup.
        this.isDeliveryAvailable = true
        this.isCompleted = true
    }

    fun toAddressOutput(): AddressOutput {

        val addressOutput = AddressOutput()
        addressOutput.id = this.id
        addressOutput.street = this.street
        addressOutput.houseNumber = this.houseNumber
        addressOutput.entrance = this.entrance
        addressOutput.floor = this.floor
        // There is no field for this value here, so the record always gets an empty string.
        addressOutput.doorPhone = ""
        addressOutput.houseRoom = this.houseRoom
        addressOutput.addressNotes = this.addressNotes

        // The coordinates are written with Double.toString, so an unset 0.0 is sent as "0.0".
        addressOutput.gpsLatitude = this.gpsLatitude.toString()
        addressOutput.gpsLongitude = this.gpsLongitude.toString()

        addressOutput.city = this.city

        return addressOutput
    }

}
