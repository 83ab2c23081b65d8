/*
 * Turns a failed sign-in HTTP response into an error object with an optional message and boolean
 * flags. parse reads the "codeMessage" JSON field into message for every status code, then picks a
 * flag by status code, passing unknown codes on to the base parser. The flags are stored through
 * the inherited map delegate.
 */
package com.belrelia.sdk.core.api.user.auth

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class AXSSignInError: AXSAuthorizationApiError() {

    var invalidCredentials: Boolean by map
        internal set
    var distilBlocked: Boolean by map
        internal set
    var backDoor: Boolean by map
        internal set

    private fun parseMessage(body: String?): String? {
        try {
            return body?.let {
                Gson()
                    .fromJson(
                        it,
                        Error::class.java
                    )
            }?.message
        } catch (e: Exception) {
            // Malformed or non-JSON bodies give a null message instead of an exception.
            return null
        }
    }

    override fun parse(body: String?, code: Int) {
        message = parseMessage(body)
        when (code) {
            // 400 and 404 both count as bad credentials.
            400, 404 -> invalidCredentials = true
            412 -> backDoor = true
            456 -> distilBlocked = true
            else -> super.parse(body, code)
        }
    }

    data class Error(
        @SerializedName(value = "codeMessage")
        val message: String?
    )
}
