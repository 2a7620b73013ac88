/*
 * Marker type that bounds the one-off effects a BaseViewModel emits.
 */
package com.mirevia.sushimarket.presentation.base.mvi

interface UiSideEffect
