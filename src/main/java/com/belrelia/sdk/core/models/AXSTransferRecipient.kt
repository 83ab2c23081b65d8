package com.belrelia.sdk.core.models

data class AXSTransferRecipient @JvmOverloads constructor(
    val transferActionId: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val message: String? = null
)
