/*
 * Runs a one-second countdown on the schedulers from RxUtils and publishes each remaining-seconds
 * value through a BehaviorSubject that callers observe via tick(). startTimer subscribes to the
 * interval and stopTimer disposes that subscription, which also happens on its own once the value
 * drops below zero.
 */
package com.mirevia.sushimarket.managers

import com.mirevia.sushimarket.utils.rx.RxUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class Timer {
    companion object {
        private const val TIMER_SECONDS = 40L
    }

    /**
     * Emits 40, 41, … 81 (42 values), one per second, starting at once; the map in startTimer
     * turns these into 80 − n, so 40 becomes 40 and 81 becomes −1.
     */
    private val timerObservable: Observable<Long> = Observable.intervalRange(TIMER_SECONDS,
            TIMER_SECONDS + 2, 0, 1, TimeUnit.SECONDS)
    private var timerDisposable: Disposable? = null

    /**
     * A new subscriber to tick() gets the latest published value at once.
     */
    private val timerSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    fun tick():Observable<Long> = timerSubject

    fun startTimer() {
        // counts down from TIMER_SECONDS to -1
        timerDisposable = timerObservable.compose(RxUtils.applySchedulers()).map { (TIMER_SECONDS * 2) - it }.subscribe { time ->
            timerSubject.onNext(time)
            // Only the final −1 meets this, so −1 is published before the subscription is
            // disposed.
            if (time < 0) stopTimer()
        }
    }

    fun stopTimer() {
        timerDisposable?.dispose()
    }
}
