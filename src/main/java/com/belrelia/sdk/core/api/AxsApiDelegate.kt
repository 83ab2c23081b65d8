package com.belrelia.sdk.core.api

/** The set-up every SDK API reads: the base delegate plus the per-service tokens and the Flash user. */
abstract class AxsApiDelegate(delegate: ApiDelegate) : ApiDelegate by delegate {
    abstract val clientConfigsToken: String
    abstract val coreApiGatewayToken: String
    abstract val flashAuth: String
    abstract val forgetPasswordToken: String
    abstract val identityToken: String
    abstract val oAuthToken: String
    abstract val orderHistoryTimeout: Long?
    abstract val partnerClientId: String
    abstract val userId: String?
}
