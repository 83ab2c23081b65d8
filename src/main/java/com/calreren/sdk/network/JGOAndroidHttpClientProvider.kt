/*
 * Supplies OkHttp-backed Ktor clients that all pass through a certificate transparency check and
 * an optional extra network interceptor. At startup it removes an old volley folder and sets up
 * one shared disk cache, which every client from createClient uses. The public okHttpClient is
 * built the same way but without that cache. getCache lets callers clear the shared cache.
 */
package com.calreren.sdk.network

import android.app.Application
import app.imaging2.HttpClientProvider
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import http.InterceptorProvider
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException

class JGOAndroidHttpClientProvider(
    appContext: Application,
    private val interceptorProvider: InterceptorProvider?
): HttpClientProvider {
    /**
     * Built without the shared cache, unlike the clients returned by createClient.
     */
    val okHttpClient: OkHttpClient

    /**
     * The cache limit is 100 × 1024 × 1024 = 104,857,600 bytes, stored under the app cache folder.
     */
    private val httpCache: Cache = run {
        val filesDir = appContext.filesDir
        File("$filesDir/volley").deleteRecursively()

        // Create a shared HTTP cache
        Cache(
            directory = File("${appContext.cacheDir}/okhttp3"),
            maxSize = 100L * 1024 * 1024
        )
    }

    private val ctInterceptor = certificateTransparencyInterceptor(
        JGOCertificateTransparency.createVerifier(appContext)
    )

    init {
        // Must run after ctInterceptor is set, because initializers run in declaration order and
        // createOkHttpClient reads it.
        okHttpClient = createOkHttpClient(cache = null, interceptorProvider)
    }

    /**
     * Only I/O failures are retried; every other error is reported as final.
     */
    override fun isRetryable(e: Throwable): Boolean = e is IOException

    override fun createClient(block: HttpClientConfig<*>.() -> Unit): HttpClient {
        return HttpClient(OkHttp) {
            engine {
                // Each call builds a new OkHttpClient, but all of them share the same httpCache.
                this.preconfigured = createOkHttpClient(httpCache, interceptorProvider)
            }
            this.block()
        }
    }

    fun createOkHttpClient(cache: Cache?, interceptorProvider: InterceptorProvider?): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .dispatcher(Dispatcher()
                .also { dispatcher ->
                    dispatcher.maxRequestsPerHost = 12
                })
            .followRedirects(true)
            .addNetworkInterceptor(ctInterceptor)
            .apply {
                // Added after the certificate transparency interceptor, so it runs after it in the
                // chain.
                interceptorProvider?.createInterceptor()?.let {
                    addNetworkInterceptor(it)
                }
            }
            .build()
    }

    override fun getCache() = object : HttpClientProvider.CacheClearer {
        // Clears the cache shared by the createClient clients; okHttpClient does not use it.
        override fun clear() = this@JGOAndroidHttpClientProvider.httpCache.evictAll()
    }
}
