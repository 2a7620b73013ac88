/*
 * Declares the Retrofit chain, with every binding here @AppScope. A Gson converter and an RxJava2
 * call adapter feed a Retrofit.Builder over the OkHttpClient. provideRetrofit then adds the
 * SettingsManager host as the base URL and builds.
 */
package com.mirevia.sushimarket.di.modules.network;

import com.google.gson.Gson;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.managers.SettingsManagerModule;
import com.mirevia.sushimarket.di.modules.parser.ParserModule;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Installing this module also installs these three modules.
 */
@Module(includes = {OkHttpClientModule.class, SettingsManagerModule.class, ParserModule.class})
public class RetrofitModule {

    // Scoped, so the host is read once; a host changed in the dev panel applies after a restart.
    @AppScope
    @Provides
    public Retrofit provideRetrofit(Retrofit.Builder retrofitBuilder, SettingsManager settingsManager) {
        // getHost must not return null, since endsWith is called on the result straight away.
        String host = settingsManager.getHost();
        // Retrofit's baseUrl rejects a URL whose path does not end in '/', so one is appended:
        // "host" becomes "host/", while "host/" is left as it is.
        if (!host.endsWith("/")) {
            host = host + "/";
        }

        // baseUrl is set on the app-scoped builder instance itself, then build creates the
        // Retrofit.
        return retrofitBuilder.baseUrl(host).build();
    }

    @AppScope
    @Provides
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient,
                                                   Converter.Factory converterFactory,
                                                   RxJava2CallAdapterFactory rxJava2CallAdapterFactoryAdapter) {
        // The order of the chained calls does not matter; all three settings go onto a fresh
        // builder, which still has no base URL.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(rxJava2CallAdapterFactoryAdapter)
                .addConverterFactory(converterFactory);
    }

    @AppScope
    @Provides
    public Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @AppScope
    @Provides
    RxJava2CallAdapterFactory provideRxAdapter() {
        // Calls made through this adapter subscribe on the io scheduler by default, so callers
        // need no subscribeOn of their own.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
