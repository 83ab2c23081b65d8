/*
 * Returns AXSSDK.Modules.Managers.covidUI each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.utils.covid.CovidUIManager

internal object CovidUIProvider : () -> CovidUIManager {
    override fun invoke() = AXSSDK.Modules.Managers.covidUI
}
