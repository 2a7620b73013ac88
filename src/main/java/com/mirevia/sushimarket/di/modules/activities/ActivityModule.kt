/*
 * Lets Dagger generate an Android injector for FeedbackActivity, so that activity can have its
 * dependencies injected.
 */
package com.mirevia.sushimarket.di.modules.activities

import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeFeedbackActivity(): FeedbackActivity
}
