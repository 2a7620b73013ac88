package com.mirevia.sushimarket.screens.ordering

// Error handler for the delivery address update subscription; errors are ignored.
internal object DefaultDisposable : (Throwable) -> Unit {
    /**
     * The empty body swallows the error without logging or rethrowing it.
     */
    override fun invoke(error: Throwable) {
    }
}
