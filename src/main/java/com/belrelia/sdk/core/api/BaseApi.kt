/*
 * Base for API clients, holding a delegate that supplies tokens, ids, host lookup and environment.
 * It also holds a lazily built Gson that subclasses customise through configureGson. Its helpers
 * build service URLs, add default query parameters and headers to requests, and map JSON to and
 * from objects. The member extensions can only be called inside a subclass, and the @JvmName twins
 * expose them as plain methods.
 */
package com.belrelia.sdk.core.api

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

abstract class BaseApi<T: ApiDelegate>(val apiDelegate: T) {

    companion object {
        /**
         * Reading this before init has run throws UninitializedPropertyAccessException, and each
         * init call replaces the previous value; instances still use their own constructor
         * delegate.
         */
        lateinit var defaultApiDelegate: ApiDelegate

        fun init(apiDelegate: ApiDelegate) {
            this.defaultApiDelegate = apiDelegate
        }
    }

    /**
     * Built on first use rather than in the constructor, so an overriding configureGson runs after
     * the subclass is fully initialised.
     */
    val gson: Gson by lazy {
        val builder = GsonBuilder()
        configureGson(builder)
        builder.create()
    }

    val HEADER_CONTENT_TYPE = "Content-Type"
    val HEADER_ACCEPT_CHARSET = "Accept-Charset"
    val HEADER_PROTECTION_TOKEN = "X-D-Token"

    val QUERY_SITE_ID = "siteId"
    val QUERY_CLIENT_ID = "clientId"
    val QUERY_APP_ID = "axsAppId"
    val QUERY_LOCALE = "locale"
    val QUERY_REGION = "region"
    val QUERY_ACCESS_TOKEN = "access_token"

    open fun configureGson(builder: GsonBuilder): GsonBuilder {
        return builder
    }

    /**
     * Each default is added only when its key is absent, so values the caller set beforehand are
     * kept.
     */
    fun <Data: Any, Error> AXSRequest<Data, Error>.addRequiredParameters(): AXSRequest<Data, Error> {
        // SDK token
        if (!query.containsKey(QUERY_ACCESS_TOKEN))
            query[QUERY_ACCESS_TOKEN] = apiDelegate.sdkToken

        // Site Id
        if (!query.containsKey(QUERY_SITE_ID))
            query[QUERY_SITE_ID] = "1"

        // Client Id
        if (!query.containsKey(QUERY_CLIENT_ID))
            query[QUERY_CLIENT_ID] = apiDelegate.shortClientId.toString()

        // Mobile Application Identifier
        if (!query.containsKey(QUERY_APP_ID))
            query[QUERY_APP_ID] = apiDelegate.appId

        // Locale
        if (!query.containsKey(QUERY_LOCALE))
            // For example, the locale en_US becomes "en-US".
            query[QUERY_LOCALE] = Locale.getDefault().toString().replace('_', '-')

        // Content Type
        if (!headers.containsKey(HEADER_CONTENT_TYPE))
            headers[HEADER_CONTENT_TYPE]= "application/json; charset=UTF-8"

        // Accept Charset
        if (!headers.containsKey(HEADER_ACCEPT_CHARSET))
            headers[HEADER_ACCEPT_CHARSET] = "UTF-8"

        // Device protection token
        apiDelegate.getUrlProtectionToken(url)?.also {
            headers[HEADER_PROTECTION_TOKEN] = it
        }

        return this
    }

    /** The same, with the request as an argument. */
    @JvmName("addRequiredParametersTo")
    fun <Data: Any, Error> addRequiredParameters(request: AXSRequest<Data, Error>): AXSRequest<Data, Error> =
        request.addRequiredParameters()

    fun ApiType.buildUrl(endpoint: String, vararg params: Any): String {
        // Host and path are joined with no separator added, so any slash must come from one side;
        // for example, endpoint "/events/%s" with param 42 gives host + "/events/42".
        val host = apiDelegate.hostResolver.getHost(this, apiDelegate.env)
        val path = endpoint.format(*params)
        return "$host$path"
    }

    /** The same, with the service as an argument. */
    @JvmName("buildUrlFor")
    fun buildUrl(apiType: ApiType, endpoint: String, vararg params: Any): String = apiType.buildUrl(endpoint, *params)

    inline fun <reified T : AXSApiError> parseError(input: String, index: Int): T {
        return parseJson(input)
    }

    /**
     * Reified so T::class.java is available, which drops any type arguments of T.
     */
    inline fun <reified T : Any> parseJson(input: String): T {
        return gson.fromJson(input, T::class.java)
    }

    /**
     * InputStreamReader uses the platform default charset here, and the stream is left open for
     * the caller to close.
     */
    inline fun <reified T : Any> parseJson(input: InputStream): T {
        return gson.fromJson<T>(JsonReader(InputStreamReader(input)), T::class.java)
    }

    /**
     * Uses the same gson as parsing, so configureGson settings apply in both directions.
     */
    fun Any.toJson(): String {
        return gson.toJson(this)
    }

    @JvmName("toJsonOf")
    fun toJson(value: Any): String = value.toJson()
}
