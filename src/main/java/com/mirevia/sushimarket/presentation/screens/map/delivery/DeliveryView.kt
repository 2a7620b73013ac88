/*
 * Calls the delivery-address map screen's presenter sends to its view. All use add-to-end-single,
 * so a view attaching later receives the newest call of each method signature, in queue order.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.presentation.models.Address
import com.mirevia.sushimarket.views.maps.model.SomeLocation
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DeliveryView : MvpView {

    fun fillAddress(address: Address, showFullAddressEditor: Boolean)

    fun updateAdapter(data: List<AddressByStringOutput>)

    fun showLoadingStreetTips(show: Boolean)

    fun showFindByCoords(show: Boolean)

    fun showLoading(show: Boolean)

    /**
     * The two updateAddress overloads get separate command classes in the view state, so both can
     * be queued at once.
     */
    fun updateAddress(street: String, latitude: Double, longitude: Double)

    fun updateAddress(street: String)

    fun close()

    fun showChangeCityDialog(cityId: String)

    fun showError(messageId: Int)

    fun showError(message: String)

    fun showErrorSaveAddress(messageId: Int)

    fun moveToUserLocation()

    fun showZonesButton(show: Boolean)

    fun showDeliveryZone(show: Boolean, deliveryZones: List<List<SomeLocation>>)
}
