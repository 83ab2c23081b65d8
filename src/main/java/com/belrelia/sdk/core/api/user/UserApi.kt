/*
 * Builds, but does not send, AXSRequest objects for user-account calls: preferences, password
 * changes, communication and alert settings, a covid agreement attribute and a
 * recent-transferred-contacts list. Each method fills in a URL from buildUrl, an HTTP method, an
 * optional query and JSON body, a responseReader that turns the response stream into the result
 * type with gson, and an errorReader that builds an error object and lets it parse the error body
 * and status code. Most requests are passed through addRequiredParameters and then
 * addAuthorization. The recent-contacts request gets only addRequiredParameters.
 */
package com.belrelia.sdk.core.api.user

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.communications.model.CommunicationsInfo
import com.belrelia.sdk.core.communications.model.CommunicationsList
import com.belrelia.sdk.core.entities.network.responses.AdditionalAttribute
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.user.account.models.ChangeAlertsResponse
import com.belrelia.sdk.core.user.account.models.ChangePasswordPayload
import com.google.gson.stream.JsonReader

import java.io.InputStream
import java.io.InputStreamReader
import java.util.HashMap

class UserApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

    /**
     * ENDPOINT_COMMUNICATIONS and ENDPOINT_CHANGE_ALERTS_STATE hold the same path, so both
     * communications methods and changeAlertsState reach one URL and differ only in method, query
     * and body. The preferences path has a fixed user segment and takes no user id.
     */
    companion object {
        private const val ENDPOINT_PREFERENCES = "users/0/preferences"
        private const val ENDPOINT_COMMUNICATIONS = "users/%s/communications"
        private const val ENDPOINT_CHANGE_PASSWORD = "users/%s/password"
        private const val ENDPOINT_CHANGE_ALERTS_STATE = "users/%s/communications"
        private const val ENDPOINT_COVID_AGREEMENT = "users/1/axs/%s"
        private const val ENDPOINT_RECENT_TRANSFERRED_CONTACTS = "gateway/core-api"
        private const val PARAM_COMMUNICATIONS_USER_ID = "userId"
        private const val QUERY_SAVED_BARCODE = "barcode_token"
        private const val PARAM_RECENT_TRANSFERRED_CONTACTS_METHOD = "post"
        private const val PARAM_RECENT_TRANSFERRED_CONTACTS_PATH = "Members.svc/BuddyList"
        /**
         * Sent as the second field of the post params, next to the user id, in every
         * recent-contacts request.
         */
        private const val PARAM_RECENT_TRANSFERRED_CONTACTS_SITE_SKIN = 0
    }

    /**
     * The accessToken defaults to null and is handed straight to addAuthorization. The error
     * object is made with Class.newInstance, so AXSAuthorizationApiError needs a public
     * no-argument constructor or the reader throws.
     */
    fun getUserPreferences(accessToken: String? = null): AXSRequest<UserPreference, AXSAuthorizationApiError> =
            addAuthorization(addRequiredParameters(AXSRequest(url = buildUrl(ApiType.Web, ENDPOINT_PREFERENCES),
                method = AXSRequest.Method.GET,
                responseReader = { input: InputStream ->
                    gson.fromJson<UserPreference>(JsonReader(InputStreamReader(input)), UserPreference::class.java)
                },
                errorReader = { input: String, code: Int ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                })),
                accessToken)

    /**
     * The query map stays empty when barcodeToken is null. For example, a token "xyz" adds the
     * single entry barcode_token=xyz next to the preference JSON body.
     */
    fun saveUserPreferences(accessToken: String? = null, preference: UserPreference, barcodeToken: String? = null): AXSRequest<UserPreference, AXSAuthorizationApiError> {
        val queryMap = HashMap<String, String>().apply {
            barcodeToken?.let { this[QUERY_SAVED_BARCODE] = it }
        }
        return addAuthorization(addRequiredParameters(AXSRequest(url = buildUrl(ApiType.Web, ENDPOINT_PREFERENCES),
            method = AXSRequest.Method.POST,
            query = queryMap,
            body = preference.toJson(),
            responseReader = { input: InputStream ->
                gson.fromJson<UserPreference>(JsonReader(InputStreamReader(input)), UserPreference::class.java)
            },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            })),
            accessToken)
    }

    /**
     * Uses PUT on the Web2 API type, unlike the other methods here. The single attribute is
     * wrapped in a one-element list for the payload. The response body is ignored, so a success
     * yields Unit. No access token is passed to addAuthorization.
     */
    fun saveCovidAgreement(email: String, attribute: AdditionalAttribute): AXSRequest<Unit, AXSAuthorizationApiError> =
        addAuthorization(addRequiredParameters(AXSRequest(
            url = buildUrl(ApiType.Web2, ENDPOINT_COVID_AGREEMENT.format(email)),
            method = AXSRequest.Method.PUT,
            body = AdditionalAttributesPayload(additionalAttributes = listOf(attribute)).toJson(),
            responseReader = { _: InputStream -> },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            })))

    /**
     * The userId is passed to buildUrl together with the path template, which has one %s slot. The
     * body carries only the new password, and errors are parsed into AXSChangePasswordError
     * instead of the authorization error type.
     */
    fun changePassword(userId: String, newPassword: String, accessToken: String?): AXSRequest<Unit, AXSChangePasswordError> =
        addAuthorization(addRequiredParameters(AXSRequest(url = buildUrl(ApiType.Web, ENDPOINT_CHANGE_PASSWORD, userId),
        method = AXSRequest.Method.POST,
        body = ChangePasswordPayload(newPassword).toJson(),
        responseReader = { _: InputStream -> },
        errorReader = { input: String, code: Int ->
            AXSChangePasswordError::class.java.newInstance().apply { parse(input, code) }
        })),
        accessToken)

    /**
     * Posts to the same URL as changePassword, but the body holds both the current and the new
     * password, built with CreatePasswordPayload.
     */
    fun createPassword(userId: String, currentPassword: String, newPassword: String, accessToken: String?): AXSRequest<Unit, AXSChangePasswordError> =
        addAuthorization(addRequiredParameters(AXSRequest(url = buildUrl(ApiType.Web, ENDPOINT_CHANGE_PASSWORD, userId),
             method = AXSRequest.Method.POST,
             body = CreatePasswordPayload(currentPassword, newPassword).toJson(),
             responseReader = { _: InputStream -> },
             errorReader = { input: String, code: Int ->
                 AXSChangePasswordError::class.java.newInstance().apply { parse(input, code) }
             })),
             accessToken)

    /**
     * The userId goes into the URL and also into the "userId" query parameter. The JSON is read as
     * CommunicationsList and returned typed as List<CommunicationsInfo> through a cast.
     */
    fun getCommunications(userId: String): AXSRequest<List<CommunicationsInfo>, AXSAuthorizationApiError> = addAuthorization(addRequiredParameters(AXSRequest(
        url = buildUrl(ApiType.Web, ENDPOINT_COMMUNICATIONS, userId),
        method = AXSRequest.Method.GET,
        query = hashMapOf(PARAM_COMMUNICATIONS_USER_ID to userId),
        responseReader = { input: InputStream ->
            gson.fromJson<CommunicationsList>(JsonReader(InputStreamReader(input)), CommunicationsList::class.java) as List<CommunicationsInfo>
        },
        errorReader = { input: String, code: Int ->
            AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
        })))

    /**
     * Same URL, query and parsing as getCommunications, but with POST. The profile string is
     * serialized with toJson as the body.
     */
    fun setCommunications(userId: String, profile: String): AXSRequest<List<CommunicationsInfo>, AXSAuthorizationApiError> = addAuthorization(addRequiredParameters(AXSRequest(
        url = buildUrl(ApiType.Web, ENDPOINT_COMMUNICATIONS, userId),
        method = AXSRequest.Method.POST,
        query = hashMapOf(PARAM_COMMUNICATIONS_USER_ID to userId),
        body = profile.toJson(),
        responseReader = { input: InputStream ->
            gson.fromJson<CommunicationsList>(JsonReader(InputStreamReader(input)), CommunicationsList::class.java) as List<CommunicationsInfo>
        },
        errorReader = { input: String, code: Int ->
            AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
        })))

    /**
     * Posts to the communications path without the userId query that the two methods above add.
     * The whole alerts list is serialized as the body, and the reply is read as
     * ChangeAlertsResponse.
     */
    fun changeAlertsState(userId: String, alerts: List<CommunicationsInfo>): AXSRequest<ChangeAlertsResponse, AXSAuthorizationApiError> = addAuthorization(addRequiredParameters(AXSRequest(
            url = buildUrl(ApiType.Web, ENDPOINT_CHANGE_ALERTS_STATE, userId),
            method = AXSRequest.Method.POST,
            body = alerts.toJson(),
            responseReader = { input: InputStream ->
                gson.fromJson<ChangeAlertsResponse>(JsonReader(InputStreamReader(input)), ChangeAlertsResponse::class.java)
            },
            errorReader = { input: String, code: Int ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            })))

    /**
     * Builds a payload with a fixed method name "post", the user's token, email, id, a fixed
     * service path, extra params and the region id, then posts it as JSON to the gateway endpoint.
     * Only the transferredContactList field of the parsed response is returned as the result.
     */
    fun getRecentTransferredContactList(
        email: String,
        userAccessToken: String,
        userId: Long,
        region: LocalesRepository.RegionData): AXSRequest<List<AXSRecentContact>, AXSAuthorizationApiError> {
            // Pairs the numeric userId with the fixed site skin value 0.
            val requestParams = RecentTransferredContactListPostParams(userId, PARAM_RECENT_TRANSFERRED_CONTACTS_SITE_SKIN)
            val regionId: String = region.regionId
            // The arguments are positional, so their order must match the
            // RecentTransferredContactListPayload constructor. Swapping token and email would
            // compile, since both are strings, but would send the wrong values.
            val requestData = RecentTransferredContactListPayload(PARAM_RECENT_TRANSFERRED_CONTACTS_METHOD,
                                                                  userAccessToken,
                                                                  email,
                                                                  userId,
                                                                  PARAM_RECENT_TRANSFERRED_CONTACTS_PATH,
                                                                  requestParams,
                                                                  regionId)
            // Authenticated through the gateway token in the query, not the user's authorization
            return addRequiredParameters(
                    AXSRequest(
                        url = buildUrl(ApiType.Web, ENDPOINT_RECENT_TRANSFERRED_CONTACTS),
                        method = AXSRequest.Method.POST,
                        query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
                        body = requestData.toJson(),
                        responseReader = { input: InputStream ->
                            gson.fromJson<RecentTransferredContactListResponse>(
                                JsonReader(InputStreamReader(input)),
                                RecentTransferredContactListResponse::class.java).transferredContactList
                        },
                        errorReader = { input: String, code: Int ->
                            AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
                        }))
    }
}
