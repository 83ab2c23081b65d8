/*
 * Builds a CovidManager on each call with the WorkManager for the app context. Locales, user and
 * config are passed as references, so their values are read when needed.
 */
package com.belrelia.sdk.core

import androidx.work.WorkManager
import com.belrelia.sdk.core.utils.covid.CovidManager

internal object CovidManagerProvider : () -> CovidManager {
    override fun invoke(): CovidManager {
        return CovidManager(
            WorkManager.getInstance(AXSSDK.appContext),
            AXSSDK.Modules.Repositories::locales,
            AXSSDK.Modules.Repositories::user,
            AXSSDK::config)
    }
}
