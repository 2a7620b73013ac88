/*
 * Dagger module that builds the two app-scoped server services, each wrapping API interfaces taken
 * from the component; the coroutine service also takes AuthApi.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.ServerApi;
import com.mirevia.sushimarket.data.api.ServerApiCoroutines;
import com.mirevia.sushimarket.data.api.api.AuthApi;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.di.AppScope;

import dagger.Provides;

/**
 * Including ApiModule brings its bindings, such as AuthApi, into any component that installs this
 * module.
 */
@dagger.Module(includes = ApiModule.class)
public class ServerApiModule {

    @AppScope
    @Provides
    public ServerApiService provideServerApiService(ServerApi api) {
        return new ServerApiService(api);
    }

    @AppScope
    @Provides
    public ServerApiCoroutinesService provideServerApiServiceCoroutines(ServerApiCoroutines api, AuthApi authApi) {
        return new ServerApiCoroutinesService(api, authApi);
    }
}
