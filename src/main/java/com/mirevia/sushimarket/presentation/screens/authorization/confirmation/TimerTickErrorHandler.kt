package com.mirevia.sushimarket.presentation.screens.authorization.confirmation

/**
 * Usable as a plain (Throwable) -> Unit callback; every error passed in is dropped.
 */
object TimerTickErrorHandler : (Throwable) -> Unit {
    // Timer tick errors are deliberately ignored.
    override fun invoke(e: Throwable) {
    }
}
