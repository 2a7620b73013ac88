/*
 * Three counter states: NOTHING, INCREMENT and RESET.
 */
package com.mirevia.sushimarket.core.enumerations

enum class CounterStatus {
    NOTHING,
    INCREMENT,
    RESET
}
