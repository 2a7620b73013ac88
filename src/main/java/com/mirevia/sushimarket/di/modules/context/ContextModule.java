/*
 * Supplies the application-wide Context to the dependency graph from the Context passed at
 * construction.
 */
package com.mirevia.sushimarket.di.modules.context;

import android.content.Context;

import com.mirevia.sushimarket.di.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    private Context mContext;

    public ContextModule(Context context) {
        this.mContext = context;
    }

    @AppScope
    @Provides
    public Context provideContext() {
        // The application context is returned even if an Activity was passed, so the scoped
        // binding does not keep that Activity alive.
        return mContext.getApplicationContext();
    }

}
