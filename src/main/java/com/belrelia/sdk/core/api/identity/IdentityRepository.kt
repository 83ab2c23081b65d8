/*
 * Keeps this device's identity in the cache manager and keeps it in step with the identity API.
 * getIdentity builds an identity from the current device and SDK config on first read and stores
 * it. updateIdentity sends an identity and, when the response carries data, marks it published and
 * caches it. Linking a user and posting locations call publishIdentity inside their own call
 * first, so an unpublished identity goes out before the dependent request. Each provider is
 * invoked again on every use rather than held.
 */
package com.belrelia.sdk.core.api.identity

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.base.models.proximity.AXSRegion
import com.belrelia.sdk.core.base.models.proximity.AXSRegionAction
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.managers.DeviceManager
import com.belrelia.sdk.core.models.AXSIdentity
import com.belrelia.sdk.core.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSCallback
import com.belrelia.sdk.core.networking.AXSRequest

/**
 * Class responsible for accessing [IdentityApi]
 */
class IdentityRepository(
    private val identityApiProvider: () -> IdentityApi,
    private val cacheManagerProvider: () -> CacheManager,
    // region Variables
    private val deviceManagerProvider: () -> DeviceManager,
    // endregion
    private val sdkConfigProvider: () -> AXSSDK.Config
) {

    // region Methods
    fun setIdentity(identity: AXSIdentity) {
        cacheManagerProvider().identity = identity
    }

    fun publishIdentity() {
        // The update runs synchronously through execute(), blocking the caller; once the cached
        // flag is true nothing is sent.
        if (!isIdentityPublished)
            updateIdentity(getIdentity()).execute()
    }

    fun updateIdentity(identity: AXSIdentity): AXSCall<Unit, AXSApiError> = AXSCall {
        val response = AXSCall<Unit, AXSApiError> { identityApiProvider().updateIdentity(identity) }.execute()
        // Only a response with non-null data sets the flag and the cache; on failure both stay as
        // they were.
        response.data?.let {
            setIdentityPublished(true)
            setIdentity(identity)
        }
        response.toRequest()
    }

    fun linkExternalIdentity(externalIdentity: Map<String, String>): AXSCall<Unit, AXSApiError> {
        // The given map replaces any external identity already cached, and the cache changes only
        // if the update succeeds.
        val userIdentity = getIdentity().copy(externalIdentity = externalIdentity)
        return updateIdentity(userIdentity)
    }

    fun linkIdentity(userId: String): AXSCall<Unit, AXSApiError> = AXSCall {
        publishIdentity()
        // If publishing failed, the link is not attempted and the result is a null body, an empty
        // AXSApiError and code -1.
        if (!isIdentityPublished) AXSRequest(null, AXSApiError(), -1)
        else {
            val userIdentity = getIdentity().copy(userId = userId)
            val response = AXSCall<Unit, AXSApiError> { identityApiProvider().linkIdentity(userIdentity) }.execute()
            // The published flag is left alone here because this branch is only reached after the
            // identity was published.
            response.data?.let { setIdentity(userIdentity) }
            response.toRequest()
        }
    }

    fun unlinkIdentity() {
    }

    fun postIdentity() {
        // The callback ignores both outcomes, so the only effect visible afterwards is the cached
        // published flag.
        AXSCall<Unit, AXSApiError> {
            publishIdentity()
            AXSRequest(Unit, null, 0)
        }.executeAsync(object : AXSCallback<Unit, AXSApiError> {
            override fun onError(error: AXSApiError?, code: Int) {}

            override fun onSuccess(t: Unit, code: Int) {}
        })
    }

    fun postIdentityLocation(location: Location): AXSCall<Unit, AXSApiError> = AXSCall {
        publishIdentity()
        if (!isIdentityPublished) AXSRequest(null, AXSApiError(), -1)
        else identityApiProvider().updateLocationForIdentity(location)
    }

    /**
     * The overload for region actions applies the same publish-first guard and -1 failure result
     * as the location version above.
     */
    fun postIdentityLocation(action: AXSRegionAction, region: AXSRegion): AXSCall<Unit, AXSApiError> = AXSCall {
        publishIdentity()
        if (!isIdentityPublished) AXSRequest(null, AXSApiError(), -1)
        else identityApiProvider().postIdentityLocation(action, region)
    }
    // endregion

    // region Helpers
    fun getIdentity(): AXSIdentity {
        // The first read generates and stores an identity, so later reads return that same one
        // until setIdentity replaces it.
        return cacheManagerProvider().identity ?: run {
            generateIdentity().also { cacheManagerProvider().identity = it }
        }
    }

    private fun setIdentityPublished(value: Boolean) {
        cacheManagerProvider().isIdentityPublished = value
    }

    private val isIdentityPublished: Boolean
        get() = cacheManagerProvider().isIdentityPublished

    fun getAxsAppId(): String = getIdentity().axsAppId
    // endregion

    // region Identity Helpers

    private fun generateIdentity(): AXSIdentity {
        val device = deviceManagerProvider().getCurrentDevice()
        val deviceId = device.id
        // shortClientId goes into axsAppId through toString(), and getAxsAppId returns that text.
        val shortClientId = sdkConfigProvider().shortClientId
        val deviceType = device.type
        val deviceName = device.name
        val deviceOs = device.os
        val deviceAppVersion = device.appVersion
        // The carrier comes from a separate device manager call rather than from the device
        // object.
        val deviceNetworkCarrier = deviceManagerProvider().getNetworkCarrier()

        return AXSIdentity(
            axsDeviceId = deviceId,
            axsAppId = shortClientId.toString(),
            axsDeviceType = deviceType,
            axsDeviceName = deviceName,
            axsDeviceOperatingSystem = deviceOs,
            axsAppVersion = deviceAppVersion,
            axsDeviceNetworkCarrier = deviceNetworkCarrier
        )
    }
    // endregion
}
