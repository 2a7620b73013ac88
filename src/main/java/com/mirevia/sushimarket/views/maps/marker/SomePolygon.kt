/*
 * Abstract map polygon whose implementations expose only a mutable visibility flag.
 */
package com.mirevia.sushimarket.views.maps.marker

abstract class SomePolygon {

    abstract var isVisible: Boolean
}
