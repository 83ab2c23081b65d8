package com.belrelia.sdk.core.api.user.auth

/** How the signed-in account stands with its Flash accounts, by the code sign-in returns. */
enum class AXSMigrationStatus(val code: Int) {
    FS_ACCOUNT_LINKED(0),
    FS_ACCOUNT_NOT_LINKED(1),
    MULTIPLE_FS_ACCOUNTS(2),
    FLASH_LOGIN_FAILED(3),
    AXS_ACCOUNT_NOT_LINKED(4),
    AXS_ACCOUNT_NOT_FOUND(5);

    companion object {
        @JvmStatic
        fun fromInt(code: Int): AXSMigrationStatus? = entries.firstOrNull { it.code == code }
    }
}
