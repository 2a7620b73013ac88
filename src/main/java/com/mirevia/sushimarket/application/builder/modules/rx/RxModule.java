/*
 * Binds RxSchedulers to AppRxSchedulers, and with no scope annotation each injection gets a new
 * instance.
 */
package com.mirevia.sushimarket.application.builder.modules.rx;

import com.mirevia.sushimarket.utils.rx.AppRxSchedulers;
import com.mirevia.sushimarket.utils.rx.RxSchedulers;

import dagger.Module;
import dagger.Provides;

@Module
public class RxModule {
    @Provides
    RxSchedulers provideRxSchedulers() {
        return new AppRxSchedulers();
    }
}
