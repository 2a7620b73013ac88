/*
 * Marker type that bounds the actions a BaseViewModel's onAction accepts.
 */
package com.mirevia.sushimarket.presentation.base.mvi

interface UiAction
