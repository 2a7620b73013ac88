/*
 * Supplies the app's Picasso image loader and the OkHttp-backed downloader it fetches through. The
 * downloader wraps the OkHttpClient from the included OkHttpClientModule, and Picasso is built
 * from the Context plus that downloader. Both bindings carry @AppScope.
 */
package com.mirevia.sushimarket.application.builder.modules.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.network.OkHttpClientModule;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module(includes = {
        OkHttpClientModule.class
})
public class PicassoModule {

    @Provides
    @AppScope
    public Picasso providePicasso(Context context, OkHttp3Downloader downloader) {
        // Sends every image request through the shared OkHttp client and prints the stack trace of
        // any load failure reported to the listener.
        return new Picasso.Builder(context)
                .downloader(downloader)
                .listener((picasso, uri, exception) -> {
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
