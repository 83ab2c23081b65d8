/*
 * Builds notification inbox and push registration requests, but does not send them. Each builder
 * puts IDs into a route template through buildUrl and wraps the result in an AXSRequest. The
 * request's reader turns the response stream into a model with gson, and the request then passes
 * through addRequiredParameters. The readers rely on the deserializers registered in
 * configureGson. Inbox requests get authorization only when the caller asks for it, while push
 * registration sends the identity token as a query parameter.
 */
package com.belrelia.sdk.core.api.notifications

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.utils.DeviceUtils
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class NotificationsApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {
    /**
     * Route templates, where each %s matches one ID given with the template, in the same order.
     */
    companion object {
        private const val ROUTE_NOTIFICATIONS = "users/%s/notifications"
        private const val ROUTE_NOTIFICATION_BY_ID = "users/%s/notifications/%s"
        private const val ROUTE_NOTIFICATION_COUNT = "users/%s/notifications/count"
        private const val ROUTE_MARK_AS_READ = "users/%s/notifications/%s/read"
        private const val ROUTE_PUSH_REGISTRATION = "identity/%s/push/registration"
    }

    /**
     * Builds on the parent's Gson setup instead of replacing it, and adds adapters for the
     * notification, list and count types read below.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        val newBuilder = super.configureGson(builder)
        newBuilder.registerTypeAdapter(AXSInboxNotification::class.java, NotificationDeserializer())
        newBuilder.registerTypeAdapter(NotificationsResponse::class.java, NotificationsDeserializer())
        newBuilder.registerTypeAdapter(NotificationsCountResponse::class.java, NotificationsCountDeserializer())
        return newBuilder
    }

    fun getNotifications(
        ownerId: String,
        page: Int,
        rows: Int,
        authorize: Boolean
    ): AXSRequest<List<AXSInboxNotification>, AXSAuthorizationApiError> {
        // Paging values are sent as query strings, so page 2 and rows 20 become page=2 and
        // rows=20.
        val parameters = hashMapOf("page" to page.toString(), "rows" to rows.toString())
        val url = buildUrl(ApiType.Notification, ROUTE_NOTIFICATIONS, ownerId)
        // The body is parsed as NotificationsResponse and returned as a notification list. Errors
        // come from an AXSAuthorizationApiError made by reflection, which then parses the error
        // body and status code.
        val request = addRequiredParameters(AXSRequest(
            url = url,
            method = AXSRequest.Method.GET,
            query = parameters,
            responseReader = { inputStream ->
                gson.fromJson<NotificationsResponse>(JsonReader(InputStreamReader(inputStream)), NotificationsResponse::class.java) as List<AXSInboxNotification>
            },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ))
        // Authorization is added after the required parameters, and only when the caller asks for
        // it.
        if (authorize) addAuthorization(request)
        return request
    }

    fun deleteNotification(
        ownerId: String,
        notificationId: String,
        authorize: Boolean
    ): AXSRequest<Unit, AXSAuthorizationApiError> {
        val url = buildUrl(ApiType.Notification, ROUTE_NOTIFICATION_BY_ID, ownerId, notificationId)
        // The response body is ignored, so success yields Unit.
        val request = addRequiredParameters(AXSRequest<Unit, AXSAuthorizationApiError>(
            url = url,
            method = AXSRequest.Method.DELETE,
            responseReader = { Unit },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ))
        if (authorize) addAuthorization(request)
        return request
    }

    fun getNotificationById(
        notificationId: String,
        ownerId: String,
        authorize: Boolean
    ): AXSRequest<AXSInboxNotification, AXSAuthorizationApiError> {
        // notificationId comes first among this method's parameters, but ownerId is passed first
        // to match the route's placeholder order.
        val url = buildUrl(ApiType.Notification, ROUTE_NOTIFICATION_BY_ID, ownerId, notificationId)
        val request = addRequiredParameters(AXSRequest(
            url = url,
            method = AXSRequest.Method.GET,
            responseReader = { inputStream ->
                gson.fromJson<AXSInboxNotification>(JsonReader(InputStreamReader(inputStream)), AXSInboxNotification::class.java)
            },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            },
        ))
        if (authorize) addAuthorization(request)
        return request
    }

    fun markNotificationAsRead(ownerId: String, notificationId: String, authorize: Boolean): AXSRequest<Unit, AXSAuthorizationApiError> {
        val url = buildUrl(ApiType.Notification, ROUTE_MARK_AS_READ, ownerId, notificationId)
        // The PUT sends an empty string as its body, and success yields Unit.
        val request = addRequiredParameters(AXSRequest<Unit, AXSAuthorizationApiError>(
            url = url,
            method = AXSRequest.Method.PUT,
            body = "",
            responseReader = { Unit },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ))
        if (authorize) addAuthorization(request)
        return request
    }

    fun getNotificationsCount(ownerId: String, authorize: Boolean): AXSRequest<Int, AXSAuthorizationApiError> {
        val url = buildUrl(ApiType.Notification, ROUTE_NOTIFICATION_COUNT, ownerId)
        // Only unreadCount from the parsed response is returned, so callers get a plain Int.
        val request = addRequiredParameters(AXSRequest(
            url = url,
            method = AXSRequest.Method.GET,
            responseReader = { inputStream ->
                gson.fromJson<NotificationsCountResponse>(JsonReader(InputStreamReader(inputStream)), NotificationsCountResponse::class.java).unreadCount
            },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ))
        if (authorize) addAuthorization(request)
        return request
    }

    fun registerForPushNotifications(
        token: String,
        appId: String,
        clientId: Int,
    ): AXSRequest<Unit, AXSApiError> {
        // The body holds the push token, a fixed platform type and environment, and the app's
        // package name taken from DeviceUtils.
        val body = toJson(mapOf(
            "pushToken" to token,
            "platformType" to "gcm",
            "applicationName" to DeviceUtils.getPackageInfo().packageName,
            "platformEnvironment" to "production",
        ))
        // The app ID is formatted into the route here, so buildUrl gets no extra IDs.
        val url = buildUrl(ApiType.Notification, ROUTE_PUSH_REGISTRATION.format(appId))
        // Unlike the inbox requests, this one never calls addAuthorization. It sends the
        // delegate's identity token as a query parameter and the client ID as a CLIENT-ID header,
        // and uses the default error reader, hence AXSApiError.
        val request = AXSRequest(
            url = url,
            method = AXSRequest.Method.PUT,
            query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.identityToken),
            headers = hashMapOf("CLIENT-ID" to clientId.toString()),
            body = body,
            responseReader = { Unit },
            errorReader = AXSRequest.defaultErrorReader
        )
        return addRequiredParameters(request)
    }
}
