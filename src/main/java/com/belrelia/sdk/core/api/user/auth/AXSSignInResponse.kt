/*
 * Gson fills the private raw fields of a sign-in reply, and the public getters turn them into
 * defaulted values. Name lookups try the top-level name first, then the name nested under
 * flashSeats, and finally fall back to an empty string. Tokens come from the nested oauth object
 * and stay null when it is absent.
 */
package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

open class AXSSignInResponse {

    private var name: Name? = null
    private var flashSeats: FlashSeats? = null
    var email: String? = null
        private set
    @SerializedName(value = "email_verification")
    private var emailVerification: EmailVerification? = null

    private var code: Int = 0
    private var oauth: Oauth? = null

    @SerializedName(value = "stale_password")
    private var stalePassword: Boolean? = null

    @SerializedName(value = "marketing_consent")
    private var isConsent: String? = null

    var userId: String? = null
        private set

    @SerializedName(value = "email_verified")
    private var emailVerified: Boolean? = null

    /**
     * With name absent and flashSeats.name.first "Ann", this returns "Ann".
     */
    val firstName: String
        get() = name?.first ?: flashSeats?.name?.first ?: ""

    val lastName: String
        get() = name?.last ?: flashSeats?.name?.last ?: ""

    val accessToken: String?
        get() = oauth?.accessToken

    val refreshToken: String?
        get() = oauth?.refreshToken

    /**
     * A missing email_verified field counts as verified.
     */
    val isEmailVerified: Boolean
        get() = emailVerified ?: true

    val isPasswordStale: Boolean
        get() = stalePassword ?: false

    /**
     * Only "true" (any case) gives true; other text gives false; absence gives null.
     */
    val consent: Boolean?
        get() = isConsent?.toBoolean()

    /**
     * code is 0 when absent; !! throws if fromInt has no match for the code.
     */
    val migrationStatus: AXSMigrationStatus
        get() = AXSMigrationStatus.fromInt(code)!!

    /**
     * Zero when email_verification is missing.
     */
    val emailsSent: Int
        get() = emailVerification?.emailsCount ?: 0

    internal class Oauth {
        @SerializedName(value = "access_token")
        var accessToken: String? = null
            private set

        @SerializedName(value = "refresh_token")
        var refreshToken: String? = null
            private set
    }

    class FlashSeats {
        var email: String? = null
            private set
        var memberId: String? = null
            private set
        var mobileId: String? = null
            private set
        var token: String? = null
            private set
        var name: Name? = null
            private set
    }

    data class EmailVerification(
        @SerializedName(value = "emails_sent")
        val emailsCount: Int
    )
}
