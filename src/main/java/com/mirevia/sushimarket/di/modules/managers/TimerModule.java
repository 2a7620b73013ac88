package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.managers.TimerManagerCoroutines;

import dagger.Provides;

@dagger.Module
public class TimerModule {

    @AppScope
    @Provides
    public TimerManager provideTimerManager() {
        return new TimerManager();
    }

    /**
     * One instance per app scope, so the phone input and SMS screens share one countdown.
     */
    @AppScope
    @Provides
    public TimerManagerCoroutines provideTimerManagerCoroutines() {
        return new TimerManagerCoroutines();
    }
}
