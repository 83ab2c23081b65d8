package com.belrelia.sdk.core.api

/** The backend services; each has its own host. */
enum class ApiType {
    Web,
    Web2,
    Web2_1,
    Login,
    Login3,
    Identity,
    User,
    Notification,
    OAuth,
    TeleSign,
    Veritix,
    Website,
    Batch
}
