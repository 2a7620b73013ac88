package com.mirevia.sushimarket.presentation.screens.address

enum class AddressBottomSheetState {
    HIDDEN,
    ENTER_STREET,
    ENTER_FULL_ADDRESS;

    /**
     * Shorthand checks so callers need not compare against each constant.
     */
    val isHidden get() = this == HIDDEN
    val isEnterStreet get() = this == ENTER_STREET
    val isEnterFullAddress get() = this == ENTER_FULL_ADDRESS

}
