/*
 * Routes inbox notification operations through a NotificationsApi fetched from its provider on
 * each call. Every inbox request carries an owner id and an authorize flag. When the user
 * repository reports authorization, the owner is the profile's user id; otherwise it is the app id
 * from the identity repository. Each public method returns an AXSCall whose block reads these
 * values only when it runs. Push token registration also stores the token on the identity after a
 * response with data.
 */
package com.belrelia.sdk.core.api.notifications

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.identity.IdentityRepository
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

class NotificationsRepository(
    internal val notificationsApiProvider: () -> NotificationsApi,
    private val userRepositoryProvider: () -> UserRepository,
    internal val identityRepositoryProvider: () -> IdentityRepository,
    internal val sdkConfigProvider: () -> AXSSDK.Config,
) {

    /**
     * Chosen on every read, so signing in or out between calls changes which id is sent; the
     * authorized branch expects a loaded profile, and a null profile throws.
     */
    private val ownerId: String
        get() =
            if (isAuthorized()) {
                userRepositoryProvider().profile!!.userId
            } else {
                identityRepositoryProvider().getAxsAppId()
            }

    private fun isAuthorized() = userRepositoryProvider().isAuthorized

    fun getNotificationById(notificationId: String): AXSCall<AXSInboxNotification, AXSAuthorizationApiError> =
        AXSCall {
            notificationsApiProvider().getNotificationById(
                notificationId = notificationId,
                ownerId = ownerId,
                authorize = isAuthorized(),
            )
        }

    /**
     * page and rows are passed to the API unchanged, with no range check here.
     */
    fun getNotifications(page: Int, rows: Int): AXSCall<List<AXSInboxNotification>, AXSAuthorizationApiError> =
        AXSCall {
            notificationsApiProvider().getNotifications(ownerId, page, rows, isAuthorized())
        }

    fun getUnreadNotificationsCount(): AXSCall<Int, AXSAuthorizationApiError> = AXSCall {
        notificationsApiProvider().getNotificationsCount(
            ownerId = ownerId,
            authorize = isAuthorized(),
        )
    }

    fun markNotificationAsRead(notification: AXSInboxNotification): AXSCall<Unit, AXSAuthorizationApiError> = AXSCall {
        notificationsApiProvider().markNotificationAsRead(
            ownerId = ownerId,
            notificationId = notification.id,
            authorize = isAuthorized(),
        )
    }

    fun deleteNotification(notification: AXSInboxNotification): AXSCall<Unit, AXSAuthorizationApiError> = AXSCall {
        notificationsApiProvider().deleteNotification(
            ownerId = ownerId,
            notificationId = notification.id,
            authorize = isAuthorized(),
        )
    }

    fun setPushNotificationsToken(pushToken: String): AXSCall<Unit, AXSApiError> = AXSCall {
        // An empty token makes no network call and yields a request with null data, a default
        // AXSApiError and code -1.
        if (pushToken.isNotEmpty()) {
            // The registration runs synchronously through execute() inside the outer call and
            // sends ownerId as the app id.
            val response = AXSCall {
                notificationsApiProvider().registerForPushNotifications(
                    token = pushToken,
                    appId = ownerId,
                    clientId = sdkConfigProvider().shortClientId,
                )
            }.execute()
            val identity = identityRepositoryProvider().getIdentity().copy(pushToken = pushToken)
            // The identity is saved with the new token only when registration returned data; the
            // response is returned either way.
            if (response.data != null) {
                identityRepositoryProvider().updateIdentity(identity)
            }
            return@AXSCall response.toRequest()
        } else {
            AXSRequest<Unit, AXSApiError>(null, AXSApiError(), -1)
        }
    }
}
