/*
 * Runs a countdown that publishes the remaining seconds through a BehaviorSubject, which gives
 * each new subscriber the latest value. startTimer subscribes to a cold interval, so each call
 * starts the count again from the top; stopTimer publishes 0 and disposes the subscription.
 */
package com.mirevia.sushimarket.managers

import com.mirevia.sushimarket.utils.rx.RxUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class TimerManager {
    private var timerDisposable: Disposable? = null
    private val timerObservable = Observable.intervalRange(
        TIMER_SECONDS,
        TIMER_SECONDS + 2,
        0,
        1,
        TimeUnit.SECONDS
    )
    private val timerSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    fun tick(): Observable<Long> {
        return timerSubject
    }

    fun startTimer() {
        timerDisposable = timerObservable
            .compose(RxUtils.applySchedulers())
            .map { t -> TIMER_SECONDS * 2 - t }
            .subscribe { time ->
                timerSubject.onNext(time)
                if (time < 0) {
                    stopTimer()
                }
            }
    }

    fun stopTimer() {
        timerSubject.onNext(0L)
        timerDisposable?.dispose()
    }

    companion object {

        private const val TIMER_SECONDS: Long = 40
    }
}
