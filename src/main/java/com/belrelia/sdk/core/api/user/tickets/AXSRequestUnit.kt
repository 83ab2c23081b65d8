package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.networking.AXSRequest

/** A ticket request that gives nothing back on success. */
internal typealias AXSRequestUnit = AXSRequest<Unit, AXSAuthorizationApiError>
