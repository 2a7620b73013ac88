/*
 * Builds the app's HTTP client from parts supplied here: a "HttpCache" folder under the app cache
 * directory, a 15 MB disk cache on it, and a logging interceptor that writes to Timber. The folder
 * feeds the cache, and the cache and the logger feed provideOkHttpClient, which also takes
 * ApplicationSettings for the header interceptor.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import android.content.Context;

import com.mirevia.sushimarket.application.Const;
import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.managers.ApplicationSettingsModule;
import com.mirevia.sushimarket.core.network.HeaderInterceptor;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@Module(includes = {ApplicationSettingsModule.class})
public class OkHttpClientModule {

    // App-scoped, so one client and its connection pool and cache are shared by every consumer in
    // that scope.
    @AppScope
    @Provides
    public OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor, ApplicationSettings applicationSettings) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Each limit applies to its own stage. A call stalls and fails after 45 seconds in
        // connecting, writing or reading, not after 45 seconds in total.
        clientBuilder.connectTimeout(45, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(45, TimeUnit.SECONDS);
        clientBuilder.readTimeout(45, TimeUnit.SECONDS);

        // Application interceptors run in the order they were added, so the logger sees each
        // request after HeaderInterceptor has added its headers.
        clientBuilder.addInterceptor(new HeaderInterceptor(applicationSettings));
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.cache(cache);
        return clientBuilder.build();
    }

    @Provides
    public Cache provideCache(File cacheFile) {
        // 15 * 1000 * 1000 is 15,000,000 bytes, a decimal count rather than 15 * 1024 * 1024.
        return new Cache(cacheFile, 15 * 1000 * 1000); //15 MB
    }

    @Provides
    public File provideFile(Context context) {
        final File file = new File(context.getCacheDir(), "HttpCache");
        // mkdirs returns false when the folder already exists, so calling it again on later
        // launches changes nothing.
        file.mkdirs();
        return file;
    }

    @Provides
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(s -> Timber.tag(Const.TAG).v(s));
        // At NONE nothing is logged. A higher level sends each line to Timber at verbose under
        // Const.TAG.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }
}
