/*
 * Binds an app-scoped Picasso that loads images through an OkHttp3Downloader built on the
 * OkHttpClient, so image requests go through that client.
 */
package com.mirevia.sushimarket.di.modules.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.network.OkHttpClientModule;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Installing this module also installs OkHttpClientModule.
 */
@Module(includes = {
        OkHttpClientModule.class
})
public class PicassoModule {

    @Provides
    @AppScope
    public Picasso providePicasso(Context context, OkHttp3Downloader downloader) {
        return new Picasso.Builder(context)
                .downloader(downloader)
                .listener((picasso, uri, exception) -> {
                    // A failed image load is only printed to the log; this listener gives callers
                    // no other signal.
                    exception.printStackTrace();
                })
                .build();
    }

    @Provides
    @AppScope
    public OkHttp3Downloader provideOkHttp3Downloader(OkHttpClient client) {
        return new OkHttp3Downloader(client);
    }
}
