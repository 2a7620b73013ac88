/*
 * Groups cluster items of one type under a single shared map location.
 */
package com.mirevia.sushimarket.views.maps.marker

import com.mirevia.sushimarket.views.maps.model.SomeLocation

data class SomeCluster<T : SomeClusterItem>(
    val location: SomeLocation,
    val items: List<T>
)
