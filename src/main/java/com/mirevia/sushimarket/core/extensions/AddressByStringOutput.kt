package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput

/**
 * The suggestion is a house with its place on the map, not only a street: no building needs to be
 * entered for it.
 */
fun AddressByStringOutput.isFullAddress(): Boolean = coordinates.isNotEmpty()
