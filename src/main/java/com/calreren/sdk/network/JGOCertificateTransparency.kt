/*
 * Sets up certificate-transparency checking for OkHttp with the appmattus library: which hosts are
 * checked, logging, a disk cache, and where the trusted log list comes from. The configurer
 * registers host patterns, then builds the log-list source chain: an in-memory cache, with the
 * disk cache added when one is set, then a network source. Raw results are turned into a parsed
 * log list, and requests already running are reused. The network source downloads one text payload
 * and splits it into a base64 signature and the log-list body.
 */
package com.calreren.sdk.network

import android.content.Context
import android.util.Base64
import com.appmattus.certificatetransparency.BasicAndroidCTLogger
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import com.appmattus.certificatetransparency.cache.AndroidDiskCache
import com.appmattus.certificatetransparency.datasource.DataSource
import com.appmattus.certificatetransparency.internal.loglist.LogListDataSourceFactory
import com.appmattus.certificatetransparency.internal.loglist.parser.RawLogListToLogListResultTransformer
import com.appmattus.certificatetransparency.loglist.RawLogListResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal object JGOCertificateTransparency {
    /** The configuration of the certificate-transparency interceptor for [context]. */
    fun createVerifier(context: Context): CTInterceptorBuilder.() -> Unit = CreateVerifierConfigurer(context)

    class CreateVerifierConfigurer(
        private val context: Context
    ) : ((CTInterceptorBuilder) -> Unit) {
        override fun invoke(ctConfig: CTInterceptorBuilder) {
            with(ctConfig) {
                +"vendor.example"
                +"*.vendor.example"
                @Suppress("SpellCheckingInspection")
                +"*.amazonaws.com"
            }
            ctConfig.logger = BasicAndroidCTLogger(false)
            ctConfig.diskCache = AndroidDiskCache(context.applicationContext)
            // The cache sources are composed ahead of the network source, so the network source
            // comes after them in the chain.
            ctConfig.logListDataSource {
                val transformer = RawLogListToLogListResultTransformer()
                val inMemoryCache = LogListDataSourceFactory.InMemoryCache()

                // use the in-memory cache, backed by the disk cache when one is set
                var seedSource: DataSource<RawLogListResult> = inMemoryCache
                // The disk cache assigned just above is picked up here; with no disk cache, only
                // the in-memory cache sits in front of the network source.
                ctConfig.diskCache?.let { cache ->
                    seedSource = inMemoryCache.compose(cache)
                }

                seedSource
                    .compose(
                        JGOLogListDataSource(),
                    )
                    .oneWayTransform { transformer.transform(it) }
                    .reuseInflight()
            }
        }

    }

    class JGOLogListDataSource : DataSource<RawLogListResult> {
        private val httpClient = OkHttpClient()
        override val coroutineContext: CoroutineContext = EmptyCoroutineContext
        /**
         * Every failure is returned as a RawLogListResult.Failure subtype rather than thrown, so
         * callers only ever see a result value.
         */
        override suspend fun get(): RawLogListResult {
            val request = Request.Builder()
                .url("https://cdn.vendor.example/static/loglist.sig-json")
                .build()
            val combined: String? = try {
                withContext(Dispatchers.IO) {
                    httpClient.newCall(request).execute().body?.string()
                }
            } catch (e: Throwable) {
                return LogListFetchFailure(cause = e)
            }
            if (combined == null) {
                return EmptyBodyFailure()
            }

            // split signature and logList
            val newline = combined.indexOf("\n")
            // The payload is split at the first newline only: for "<sig>\n<json>" the signature is
            // "<sig>" and the log list is "<json>", including any later newlines. With no newline
            // at all, the result is MissingSignatureFailure.
            if (newline < 0) {
                return MissingSignatureFailure()
            }

            val signature = combined.substring(0, newline)
            val logList = combined.substring(newline + 1)
            return RawLogListResult.Success(logList, Base64.decode(signature, 0))
        }

        /**
         * Writes are ignored, because this source only reads from the network.
         */
        override suspend fun set(value: RawLogListResult) {}

        class MissingSignatureFailure : RawLogListResult.Failure()

        class LogListFetchFailure(private val cause: Throwable) : RawLogListResult.Failure() {
            /**
             * Gives a readable message that includes the cause's message.
             */
            override fun toString(): String = "Error fetching loglist.sig-json: ${cause.message}"
        }

        class EmptyBodyFailure : RawLogListResult.Failure()
    }
}
