/*
 * Dagger module that turns the Retrofit supplied through RetrofitModule into a ServerApi
 * implementation, kept as one instance per AppScope component.
 */
package com.mirevia.sushimarket.application.builder.modules.api;

import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.network.RetrofitModule;
import com.mirevia.sushimarket.core.network.ServerApi;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module(includes = RetrofitModule.class)
public class ApiModule {

    @AppScope
    @Provides
    public ServerApi provideServerApi(Retrofit provideRetrofit) {
        // Retrofit builds a proxy implementing ServerApi from the interface's annotations.
        return provideRetrofit.create(ServerApi.class);
    }
}
