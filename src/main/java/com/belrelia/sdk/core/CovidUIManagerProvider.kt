/*
 * Builds a CovidUIManager on each call from references to the covid manager and the user
 * repository, so both are read when needed.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.utils.covid.CovidUIManager

internal object CovidUIManagerProvider : () -> CovidUIManager {
    override fun invoke(): CovidUIManager =
        CovidUIManager(AXSSDK.Modules.Managers::covid,
            AXSSDK.Modules.Repositories::user
        )
}
