/*
 * Dagger module that wraps the ServerApi from ApiModule in a ServerApiService, exposing one shared
 * instance per AppScope component.
 */
package com.mirevia.sushimarket.application.builder.modules.api;

import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.core.network.ServerApi;
import com.mirevia.sushimarket.core.network.ServerApiService;

import dagger.Provides;

@dagger.Module(includes = ApiModule.class)
public class ServerApiModule {

    @AppScope
    @Provides
    public ServerApiService provideServerApiService(ServerApi provideApi) {
        // The constructor call runs only when the scoped binding is first requested.
        return new ServerApiService(provideApi);
    }

}
