/*
 * Builds the app's Retrofit instance on top of the OkHttp client. provideRetrofitBuilder joins the
 * client, a LoganSquare JSON converter and an RxJava2 call adapter. provideRetrofit then sets the
 * base URL from ApplicationSettings and builds. All four bindings are app-scoped.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationSettingsModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module(includes = {OkHttpClientModule.class, ApplicationSettingsModule.class})
public class RetrofitModule {

    @AppScope
    @Provides
    public Retrofit provideRetrofit(Retrofit.Builder retrofitBuilder, ApplicationSettings applicationSettings) {
        // If getHost returns null, the endsWith call below throws a NullPointerException.
        String host = applicationSettings.getHost();
        // Retrofit rejects a base URL whose path does not end in "/". A host such as "api/v1"
        // becomes "api/v1/", and a host already ending in "/" is left as it is.
        if (!host.endsWith("/")) {
            host = host + "/";
        }

        // The builder is app-scoped, and baseUrl changes it in place. Anything else holding the
        // same builder sees this URL.
        return retrofitBuilder.baseUrl(host).build();
    }

    @AppScope
    @Provides
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient,
                                                   Converter.Factory converterFactory,
                                                   RxJava2CallAdapterFactory rxJava2CallAdapterFactoryAdapter) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(rxJava2CallAdapterFactoryAdapter)
                .addConverterFactory(converterFactory);
    }

    @AppScope
    @Provides
    public Converter.Factory provideConverterFactory() {
        return LoganSquareConverterFactory.create();
    }

    @AppScope
    @Provides
    RxJava2CallAdapterFactory provideRxAdapter() {
        // Observables from this adapter subscribe on the io scheduler by default, so network calls
        // leave the calling thread without an explicit subscribeOn.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
