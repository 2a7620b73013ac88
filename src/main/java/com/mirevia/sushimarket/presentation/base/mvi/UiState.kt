/*
 * Marker type that bounds the state a BaseViewModel holds.
 */
package com.mirevia.sushimarket.presentation.base.mvi

interface UiState
