/*
 * Provides the feedback repository as an AppScope singleton, wired with a Context and the
 * FeedbackApi.
 */
package com.mirevia.sushimarket.di.modules.managers

import android.content.Context
import com.mirevia.sushimarket.data.api.FeedbackApi
import com.mirevia.sushimarket.data.repository.FeedbackRepository
import com.mirevia.sushimarket.di.AppScope
import com.mirevia.sushimarket.di.modules.api.ApiModule
import com.mirevia.sushimarket.di.modules.context.AppModule
import dagger.Module
import dagger.Provides

/**
 * Including ApiModule and AppModule brings their bindings, such as FeedbackApi and Context, into
 * any component that installs this module.
 */
@Module(includes = [ApiModule::class, AppModule::class])
class RepositoryModule {

    @AppScope
    @Provides
    fun provideFeedbackRepository(context: Context,
                                  serverApi: FeedbackApi) = FeedbackRepository(context, serverApi)
}
