package http

import okhttp3.Interceptor

/**
 * Lets the app that embeds the SDK add its own network interceptor to every HTTP client the SDK
 * builds; null adds none.
 */
fun interface InterceptorProvider {
    fun createInterceptor(): Interceptor?
}
