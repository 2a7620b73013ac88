/*
 * Dagger module providing a TimerManager with no dependencies, one instance per AppScope
 * component.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.managers.TimerManager;

import dagger.Provides;

@dagger.Module
public class TimerModule {

    @AppScope
    @Provides
    public TimerManager provideTimerManager() {
        return new TimerManager();
    }
}
