package com.mirevia.sushimarket.utils.inAppUpdate

/**
 * Fixed request codes, one for each of the two update modes.
 */
object UpdateManagerConstant {
    const val FLEXIBLE_UPDATE_REQ_CODE = 781
    const val IMMEDIATE_UPDATE_REQ_CODE = 782
}
