package com.belrelia.sdk.core.api.user

import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.models.UserPreference

/**
 * Keeps the signed-in user's web cookie in step with the SDK's tokens, so web pages the SDK opens
 * see the same session. The cookie itself is written by [AccessToken.saveTokenToCookie].
 */
class CookieManager {
    fun saveTokenToCookie(accessToken: AccessToken, profile: UserPreference) {
        UserPreference.getInstance().email = profile.email
        UserPreference.getInstance().firstName = profile.firstName
        UserPreference.getInstance().lastName = profile.lastName
        accessToken.saveTokenToCookie()
    }

    /** Drops every web cookie of the session. */
    fun clear() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
}
