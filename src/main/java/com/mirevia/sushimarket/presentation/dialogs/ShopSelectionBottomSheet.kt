package com.mirevia.sushimarket.presentation.dialogs

import com.mirevia.sushimarket.core.schemas.StoreOutput

/**
 * The store picker of the feedback form: FeedbackShopSelectionAdapter lists the stores and reports
 * the tapped one through ShopsCallback.
 */
class ShopSelectionBottomSheet {

    interface ShopsCallback {
        fun onValueSelected(store: StoreOutput)
    }
}
