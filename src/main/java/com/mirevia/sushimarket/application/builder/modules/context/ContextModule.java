/*
 * Dagger module holding a Context given at construction and exposing its application-level context
 * as the graph's Context binding.
 */
package com.mirevia.sushimarket.application.builder.modules.context;

import android.content.Context;

import com.mirevia.sushimarket.application.builder.AppScope;

import dagger.Provides;

@dagger.Module
public class ContextModule {
    private Context mContext;

    public ContextModule(Context context) {
        mContext = context;
    }

    @AppScope
    @Provides
    public Context provideContext() {
        // Returning the application context keeps the binding from holding a shorter-lived context
        // such as an Activity.
        return mContext.getApplicationContext();
    }
}
