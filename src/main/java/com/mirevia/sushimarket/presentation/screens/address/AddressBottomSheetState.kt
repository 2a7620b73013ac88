/*
 * Three exclusive modes of the address bottom sheet, with one equality check per mode.
 */
package com.mirevia.sushimarket.presentation.screens.address

enum class AddressBottomSheetState {
    HIDDEN,
    ENTER_STREET,
    ENTER_FULL_ADDRESS;

    fun isHidden() = this == HIDDEN
    fun isEnterStreet() = this == ENTER_STREET
    fun isEnterFullAddress() = this == ENTER_FULL_ADDRESS

}
