/*
 * Turns one shared Retrofit instance into four API interface implementations for the app-scoped
 * graph. Each @Provides method hands its interface to Retrofit.create, which returns a dynamic
 * proxy for it.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.FeedbackApi;
import com.mirevia.sushimarket.data.api.ServerApi;
import com.mirevia.sushimarket.data.api.ServerApiCoroutines;
import com.mirevia.sushimarket.data.api.api.AuthApi;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.network.RetrofitModule;

import dagger.Provides;

import retrofit2.Retrofit;

/**
 * The Retrofit parameter taken by every method below comes from RetrofitModule.
 */
@dagger.Module(includes = {RetrofitModule.class})
public class ApiModule {

    // @AppScope means the component keeps one proxy per interface for its lifetime instead of
    // calling create on every injection.
    @AppScope
    @Provides
    public ServerApi provideServerApi(Retrofit retrofit) {
        return retrofit.create(ServerApi.class);
    }

    @AppScope
    @Provides
    public ServerApiCoroutines provideServerApiCoroutines(Retrofit retrofit) {
        return retrofit.create(ServerApiCoroutines.class);
    }

    @AppScope
    @Provides
    public AuthApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    // The method returns FeedbackApi even though its name says otherwise. The factory class is
    // named after the method, so renaming one means renaming both.
    @AppScope
    @Provides
    public FeedbackApi provideMultipartMethodsApi(Retrofit retrofit) {
        return retrofit.create(FeedbackApi.class);
    }
}
