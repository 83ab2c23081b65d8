/*
 * Holds the About screen's legal URLs as loadable state, fetched on creation and again on each
 * reload, while the about URL is read once from the current region.
 */
package com.belrelia.sdk.ui.content.account.about

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData

internal class AccountAboutViewModel(
        private val localesRepository: LocalesRepository = AXSSDK.locales
): BaseViewModel() {
    val aboutAxsUrl: String = localesRepository.region.aboutAxsUrl

    /**
     * Starts with null data until the first load completes.
     */
    val legalData = LoadableLiveData<LocalesRepository.LegalData?>(null)

    init {
        reload()
    }

    fun reload() {
        legalData.load(scope) {
            localesRepository.fetchSupportedLocales()
        }
    }
}
