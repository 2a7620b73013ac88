/*
 * Adds only non-null elements and returns false for null.
 */
package com.mirevia.sushimarket.core.extensions

fun <E> MutableList<E>.addIfNotNull(element: E?): Boolean = element?.let { this.add(it) } ?: false
