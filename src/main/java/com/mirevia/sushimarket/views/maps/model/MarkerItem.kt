/*
 * Concrete cluster item that stores a marker's text and location.
 */
package com.mirevia.sushimarket.views.maps.model

import com.mirevia.sushimarket.views.maps.marker.SomeClusterItem

data class MarkerItem(
    val markerTitle: String,
    val markerSnippet: String,
    override val location: SomeLocation
) : SomeClusterItem {

    /**
     * Title and snippet just forward the stored marker fields to satisfy SomeClusterItem.
     */
    override val title: String
        get() = markerTitle

    override val snippet: String
        get() = markerSnippet
}
