/*
 * Builds POST requests for the identity service, each carrying the delegate's identity token as a
 * query parameter and finished by addRequiredParameters. All four methods return an AXSRequest
 * whose response reader ignores the body, so success yields Unit and only errors are parsed by the
 * default error reader. Two of them share the location endpoint but send different bodies.
 */
package com.belrelia.sdk.core.api.identity

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.base.models.proximity.AXSRegion
import com.belrelia.sdk.core.base.models.proximity.AXSRegionAction
import com.belrelia.sdk.core.models.AXSIdentity
import com.belrelia.sdk.core.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest

class IdentityApi(apiDelegate: AxsApiDelegate) : BaseApi<AxsApiDelegate>(apiDelegate) {

    companion object {
        private const val ENDPOINT_LINK_IDENTITY = "identity/named"
        private const val ENDPOINT_POST_IDENTITY_LOCATION = "identity/location"
        private const val ENDPOINT_UPDATE_IDENTITY = "identity"
    }

    /**
     * Builds a new map on each call, so every request captures the identity token as it is when
     * the request is built.
     */
    private fun getQuery() = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.identityToken)

    fun linkIdentity(identity: AXSIdentity) =
        AXSRequest<Unit, AXSApiError>(
            url = buildUrl(ApiType.Identity, ENDPOINT_LINK_IDENTITY),
            method = AXSRequest.Method.POST,
            query = getQuery(),
            body = identity.toJson(),
            responseReader = {},
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()

    /**
     * The body always has app, meta and region sections; location is added only when the region
     * has a geofence, and user only when the delegate has a userId.
     */
    fun postIdentityLocation(action: AXSRegionAction, region: AXSRegion): AXSRequest<Unit, AXSApiError> {
        val requestBody = HashMap<String, Any>()

        //app
        val app: Map<String, Any> = mapOf(
            "appId" to apiDelegate.getAppId(),
            "clientId" to apiDelegate.getShortClientId()
        )

        //meta
        val meta: Map<String, Any> = mapOf("createdOn" to System.currentTimeMillis())

        //geofence
        region.geofence?.let {
            requestBody["location"] = mapOf(
                "longitude" to it.longitude,
                "latitude" to it.latitude
            )
        }

        // Falls back to an empty list when either the geofence or its coordinates are null, so the
        // region map always has a coordinates key.
        val coords: List<Map<String, Any>> =
            region.geofence?.coordinates?.map {
                // These timestamps are in seconds while meta's createdOn is in milliseconds; 12345
                // ms becomes 12 s. Each entry reads the clock separately, so values can differ by
                // one across entries.
                mapOf(
                    "longitude" to it.longitude,
                    "latitude" to it.latitude,
                    "timestamp" to (System.currentTimeMillis() / 1000)
                )
            } ?: mutableListOf()

        //region
        val regionMap: Map<String, Any> = hashMapOf(
            "typeId" to region.type.value,
            "id" to region.id,
            "action" to action.value,
            "timestamp" to (System.currentTimeMillis() / 1000),
            "coordinates" to coords
        )

        requestBody["app"] = app
        requestBody["meta"] = meta
        requestBody["region"] = regionMap

        // A null userId leaves the user key out rather than sending a null.
        apiDelegate.userId?.let {
            requestBody["user"] = mapOf("userId" to it)
        }

        return AXSRequest<Unit, AXSApiError>(
            url = buildUrl(ApiType.Identity, ENDPOINT_POST_IDENTITY_LOCATION),
            method = AXSRequest.Method.POST,
            query = getQuery(),
            body = requestBody.toJson(),
            responseReader = {},
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    /**
     * Sends the same identity JSON as linkIdentity, but to the base identity endpoint and with an
     * extra SDK version header.
     */
    fun updateIdentity(identity: AXSIdentity) =
        AXSRequest<Unit, AXSApiError>(
            url = buildUrl(ApiType.Identity, ENDPOINT_UPDATE_IDENTITY),
            method = AXSRequest.Method.POST,
            query = getQuery(),
            headers = hashMapOf("AXSSDK-Version" to "4.15.4"),
            body = identity.toJson(),
            responseReader = {},
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()

    /**
     * Posts to the same endpoint as postIdentityLocation, but the body is only the Location's
     * JSON, without the app, meta or region wrappers.
     */
    fun updateLocationForIdentity(location: Location) =
        AXSRequest<Unit, AXSApiError>(
            url = buildUrl(ApiType.Identity, ENDPOINT_POST_IDENTITY_LOCATION),
            method = AXSRequest.Method.POST,
            query = getQuery(),
            body = location.toJson(),
            responseReader = {},
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
}
