/*
 * Dagger module that assembles the HTTP client. provideFile makes an HttpCache directory under the
 * app cache dir, and provideCache wraps it in a disk cache. provideOkHttpClient then combines that
 * cache with a header interceptor, a logging interceptor and 45-second timeouts into one
 * app-scoped client.
 */
package com.mirevia.sushimarket.di.modules.network;

import android.content.Context;

import com.mirevia.sushimarket.core.Const;
import com.mirevia.sushimarket.data.api.interceptor.HeaderInterceptor;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.managers.DeviceUUIDModule;
import com.mirevia.sushimarket.di.modules.managers.SettingsManagerModule;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tech.telvimex.deviceid.DeviceUUID;

import timber.log.Timber;

@Module(includes = {SettingsManagerModule.class, DeviceUUIDModule.class})
public class OkHttpClientModule {

    @AppScope
    @Provides
    public OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor,
                                            SettingsManager settingsManager, DeviceUUID deviceUUID) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.connectTimeout(45, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(45, TimeUnit.SECONDS);
        clientBuilder.readTimeout(45, TimeUnit.SECONDS);

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the headers HeaderInterceptor puts on the request.
        clientBuilder.addInterceptor(new HeaderInterceptor(settingsManager, deviceUUID));
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.cache(cache);
        return clientBuilder.build();
    }

    @Provides
    public Cache provideCache(File cacheFile) {
        // 15 * 1000 * 1000 is 15,000,000 bytes: a decimal 15 MB, about 14.3 MiB.
        return new Cache(cacheFile, 15 * 1000 * 1000); //15 MB
    }

    @Provides
    public File provideFile(Context context) {
        final File file = new File(context.getCacheDir(), "HttpCache");
        // mkdirs returns false when the directory already exists, which does no harm here.
        file.mkdirs();
        return file;
    }

    @Provides
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(s -> Timber.tag(Const.TAG).v(s));
        // At Level.NONE nothing is logged, so the Timber lambda above does no work until the level
        // is raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }
}
