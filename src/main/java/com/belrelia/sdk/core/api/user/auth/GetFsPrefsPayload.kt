/*
 * Groups lists of Long values under string region keys.
 */
package com.belrelia.sdk.core.api.user.auth

import java.util.HashMap

internal data class GetFsPrefsPayload(
    val regions: HashMap<String, List<Long>>
)
