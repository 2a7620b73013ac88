/*
 * Exposes the Application passed in at construction as both Application and Context, and builds
 * the string provider from that Context, all scoped to AppScope.
 */
package com.mirevia.sushimarket.di.modules.context

import android.app.Application
import android.content.Context
import com.mirevia.sushimarket.core.providers.StringProvider
import com.mirevia.sushimarket.core.providers.StringProviderImpl
import com.mirevia.sushimarket.di.AppScope
import dagger.Module
import dagger.Provides

/**
 * Стандартный модуль приложения, содержит базовые провайдеры, такие как Application context.
 */
@Module
class AppModule(private val application: Application) {

    @AppScope
    @Provides
    fun provideApplication(): Application = application

    /**
     * Context resolves to the same application object, so anything asking for a Context gets the
     * application context and never an activity.
     */
    @AppScope
    @Provides
    fun provideContext(): Context = application

    @AppScope
    @Provides
    fun provideStringProvider(context: Context): StringProvider = StringProviderImpl(context)
}
