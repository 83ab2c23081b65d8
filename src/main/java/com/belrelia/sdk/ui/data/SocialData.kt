package com.belrelia.sdk.ui.data

import android.content.Context
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.ui.R

/**
 * The OAuth client ids and redirect urls of the social sign-in providers, read from the app's
 * resources; staging builds use the staging client of each provider.
 */
object SocialData {

    data class Apple(val clientId: String, val appleRedirectUrl: String, val axsRedirectUrl: String)

    data class Provider(val clientId: String, val redirectUrl: String)

    private fun isStaging(environment: AXSEnvironment) = environment.name.contains("STAGING", ignoreCase = true)

    fun getApple(context: Context, environment: AXSEnvironment) = Apple(
        context.getString(if (isStaging(environment)) R.string.axs_social_apple_client_id_staging else R.string.axs_social_apple_client_id),
        context.getString(R.string.axs_social_apple_redirect_url),
        context.getString(R.string.axs_social_axs_redirect_url)
    )

    fun getBlizzard(context: Context, environment: AXSEnvironment) = Provider(
        context.getString(if (isStaging(environment)) R.string.axs_social_blizzard_client_id_staging else R.string.axs_social_blizzard_client_id),
        context.getString(R.string.axs_social_axs_redirect_url)
    )

    fun getFB(context: Context, environment: AXSEnvironment) = Provider(
        context.getString(if (isStaging(environment)) R.string.axs_social_facebook_client_id_staging else R.string.axs_social_facebook_client_id),
        context.getString(R.string.axs_social_axs_redirect_url)
    )
}
