package com.mirevia.sushimarket.core.extensions

/**
 * Replaces the whole content with elements.
 */
fun <E> MutableList<E>.clearAndAddAll(elements: Collection<E>) {
    clear()
    addAll(elements)
}
