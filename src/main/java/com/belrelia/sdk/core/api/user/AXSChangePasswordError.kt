/*
 * Extends the authorization API error so that a change-password failure takes its message from a
 * JSON body before the parent's parse runs. The body is read as Error, preferring
 * error_description over message. A null body or any parse exception leaves message null.
 */
package com.belrelia.sdk.core.api.user

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class AXSChangePasswordError : AXSAuthorizationApiError() {

    private fun parseErrorDescription(errorDescription: String?): String? {
        return try {
            errorDescription?.let {
                val error = Gson().fromJson(errorDescription, Error::class.java)
                return error?.errorDescription ?: error?.message
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun parse(errorDescription: String?, errorCode: Int) {
        message = parseErrorDescription(errorDescription)
        super.parse(errorDescription, errorCode)
    }

    data class Error(
        @SerializedName("error_description")
        val errorDescription: String?,
        @SerializedName("message")
        val message: String?
    )
}
