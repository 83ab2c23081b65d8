/*
 * Runs Apple sign-in in an OAuth dialog. It builds Apple's authorize URL from the environment's
 * SocialData. Once the dialog reaches the redirect, it turns the returned URI into a Data holding
 * the code, the redirect URL and the error.
 */
package com.belrelia.sdk.ui.template.social

import android.net.Uri
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.base.utils.ext.toJson
import com.belrelia.sdk.ui.data.SocialData
import kotlinx.coroutines.coroutineScope

/**
 * Apple social login dialog.
 * */
class AppleDialog : OAuthDialog<AppleDialog.Data>() {

    private val data by lazy {
        SocialData.getApple(context!!, AXSSDK.config.environment)
    }

    /**
     * Built on each read. The path is carried in the encoded authority, and state holds State as
     * JSON so the redirect target travels with the request.
     */
    override val initialUrl: String get() {
        return Uri.Builder()
            .scheme("https")
            .encodedAuthority("appleid.apple.com/auth/authorize")

            .appendQueryParameter("response_type", "code id_token")
            .appendQueryParameter("response_mode", "form_post")
            .appendQueryParameter("client_id", data.clientId)
            .appendQueryParameter("scope", "name email")
            .appendQueryParameter("redirect_uri", data.appleRedirectUrl)
            .appendQueryParameter("state", State(redirect = data.axsRedirectUrl).toJson())
            .build()
            .toString()
    }

    override val redirectUrl get() = data.axsRedirectUrl

    override suspend fun proceedRedirectUrl(uri: Uri): Data = coroutineScope {
        val token = uri.getQueryParameter("code")
        // The error is read only when no code came back; for example, ?error_description=denied
        // gives Data("", appleRedirectUrl, "denied").
        val error = if (token == null) uri.getQueryParameter("error_description") else null
        Data(
            token = token ?: "",
            redirectUrl = data.appleRedirectUrl,
            error = error ?: ""
        )
    }

    data class State(
        val sti: String = "apple",
        val redirect: String
    )

    data class Data(
        val token: String,
        val redirectUrl: String,
        val error: String
    )

}
