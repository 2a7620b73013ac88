/*
 * Runs one countdown at a time on a Dispatchers.Default coroutine and publishes the seconds left
 * through the timer StateFlow, which reads 0 when idle; start cancels any countdown already
 * running before launching its own, and stop cancels it and resets to 0.
 */
package com.mirevia.sushimarket.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Countdown for the code resend button: timer counts the seconds left down to 0.
 */
class TimerManagerCoroutines {

    private val scope = CoroutineScope(Dispatchers.Default)
    private var job: Job? = null

    private val _timer = MutableStateFlow(0)
    val timer: StateFlow<Int> = _timer.asStateFlow()

    fun start(seconds: Int) {
        job?.cancel()
        job = scope.launch {
            // For start(3) the timer reads 3, 2 and 1 a second apart, then 0; with zero or fewer
            // seconds the loop is skipped and it reads 0 at once.
            for (left in seconds downTo 1) {
                _timer.value = left
                delay(1000)
            }
            _timer.value = 0
        }
    }

    fun stop() {
        job?.cancel()
        _timer.value = 0
    }
}
