// Stand-in for the certificate-transparency library (com.appmattus.certificatetransparency), which
// Maven Central does not serve at any version tried: the builder the app configures and an OkHttp
// network interceptor that passes every response through. No certificate is checked.
package com.appmattus.certificatetransparency

import com.appmattus.certificatetransparency.cache.DiskCache
import com.appmattus.certificatetransparency.datasource.DataSource
import com.appmattus.certificatetransparency.loglist.LogListResult
import okhttp3.Interceptor
import okhttp3.Response

/** Receives the outcome of each check. */
interface CTLogger {
    fun log(host: String, result: String)
}

/** Writes each outcome to the Android log when [isDebugMode] is set. */
class BasicAndroidCTLogger(private val isDebugMode: Boolean) : CTLogger {
    override fun log(host: String, result: String) {
        if (isDebugMode) android.util.Log.i("CertificateTransparency", "$host $result")
    }
}

/** The hosts to check, the logger, the disk cache and the log-list source. */
class CTInterceptorBuilder {
    internal val hosts = mutableSetOf<String>()
    var logger: CTLogger? = null
    var diskCache: DiskCache? = null
    internal var logListDataSource: DataSource<LogListResult>? = null

    /** Adds a host pattern; a leading "*." covers the subdomains. */
    operator fun String.unaryPlus() {
        hosts += this
    }

    fun logListDataSource(init: () -> DataSource<LogListResult>) {
        logListDataSource = init()
    }

    fun build(): Interceptor = PassThroughInterceptor(hosts.toSet(), logger)
}

private class PassThroughInterceptor(private val hosts: Set<String>, private val logger: CTLogger?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        if (hosts.any { it == host || (it.startsWith("*.") && host.endsWith(it.substring(1))) }) {
            logger?.log(host, "not checked")
        }
        return chain.proceed(chain.request())
    }
}

/** An interceptor configured by [init]. */
fun certificateTransparencyInterceptor(init: CTInterceptorBuilder.() -> Unit = {}): Interceptor =
    CTInterceptorBuilder().apply(init).build()
