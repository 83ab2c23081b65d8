/*
 * Builds an AxsApiDelegate on top of BaseApi.defaultApiDelegate. Every credential and setting is a
 * getter that reads AXSSDK.tokens, AXSSDK.config or AXSSDK.user each time it is accessed. A
 * delegate obtained once therefore still sees later token, config or profile changes.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.utils.EncryptionUtils

internal object ApiDelegateProvider : () -> AxsApiDelegate {
    override fun invoke() = object : AxsApiDelegate(BaseApi.defaultApiDelegate) {
        override val clientConfigsToken: String
            get() = AXSSDK.tokens.clientConfigsToken
        override val coreApiGatewayToken: String
            get() = AXSSDK.tokens.coreApiGatewayToken
        // The header value is rebuilt from the fs user and password on every read. trim removes
        // any leading or trailing whitespace from the encoded result.
        override val flashAuth: String
            get() = EncryptionUtils.httpAuthHeaderValue(
                AXSSDK.config.fsUser,
                AXSSDK.config.fsPassword
            ).trim()
        override val forgetPasswordToken: String
            get() = AXSSDK.tokens.forgetPasswordToken
        override val identityToken: String
            get() = AXSSDK.tokens.identityToken
        override val oAuthToken: String
            get() = AXSSDK.tokens.oAuthToken
        override val orderHistoryTimeout: Long
            get() = AXSSDK.config.orderHistoryRequestTimeout
        override val partnerClientId: String
            get() = AXSSDK.config.partnerClientId
        // This is null whenever AXSSDK.user has no profile loaded.
        override val userId: String?
            get() = AXSSDK.user.profile?.userId
    }
}
