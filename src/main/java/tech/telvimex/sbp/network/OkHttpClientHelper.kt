/*
 * Builds the OkHttp client for network calls, with 45-second connect, write and read timeouts, a
 * Logcat logging interceptor and a disk cache. getOkHttpClient calls both helpers while
 * configuring the builder, so each call makes a new client and a new Cache.
 */
package tech.telvimex.sbp.network

import android.content.Context
import android.util.Log

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object OkHttpClientHelper {
    fun getOkHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(45, TimeUnit.SECONDS)
            writeTimeout(45, TimeUnit.SECONDS)
            readTimeout(45, TimeUnit.SECONDS)
            addInterceptor(getHttpLoggingInterceptor())
            cache(getCache(context))
        }.build()
    }

    private fun getCache(context: Context): Cache {
        val httpCacheDirectory = File(context.cacheDir, "HttpCache")
        // mkdirs returns false when the folder already exists; the result is ignored.
        httpCacheDirectory.mkdirs()
        // Maximum cache size is 1000000 bytes.
        return Cache(httpCacheDirectory, 1000000)
    }

    fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message -> Log.d(TAG, message) }.apply {
            // At level NONE nothing is logged, so Log.d is not reached unless the level is raised.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private const val TAG = "SbpSdkNetwork"
}
