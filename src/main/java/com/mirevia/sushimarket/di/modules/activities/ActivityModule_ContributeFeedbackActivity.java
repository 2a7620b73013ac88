/*
 * Declares a Dagger subcomponent whose injector fills a FeedbackActivity's fields, and puts that
 * subcomponent's factory into a map keyed by FeedbackActivity.class. The dagger.android injection
 * code can then find the right injector from the activity's class alone.
 */
package com.mirevia.sushimarket.di.modules.activities;

import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for create Dagger subcomponents.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeFeedbackActivity.FeedbackActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFeedbackActivity {

    private ActivityModule_ContributeFeedbackActivity() {
    }

    /**
     * The map key is the class object. A second binding into this map under the same key would
     * fail the Dagger graph as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Factory builder);

    /**
     * {@link AndroidInjector} for the {@link FeedbackActivity}.
     */
    @Subcomponent
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
        /**
         * Dagger implements this factory; its create method takes the FeedbackActivity instance
         * and returns the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackActivity> {
        }
    }
}
