/*
 * Works out the device's region from the default locale and fetches legal data, such as privacy
 * and terms URLs, from a remote API either synchronously or through a listener. The repository
 * keeps a mutable region that flushRegion recomputes from Locale.getDefault at construction and
 * before every fetch, so region-based answers like needAskForMarketingConsent reflect the locale
 * at the last fetch. RegionData is an enum of per-region feature flags and URLs, with helpers for
 * number and currency formatting, and its lookups fall back to US when nothing matches. LegalData
 * and its nested header and interstitial types hold what the request returns.
 */
package com.belrelia.sdk.core.managers.locale

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSCallback
import com.belrelia.sdk.core.utils.CurrencyFormat
import com.belrelia.sdk.core.utils.tryOrNull
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class LocalesRepository(private val localesApiProvider: () -> LocalesApi) {

    /**
     * The current region for given configuration.
     */
    var region: RegionData = flushRegion()

    /**
     * Default legal data.
     */
    val defaultLegal: LegalData = DEFAULT_LEGAL_DATA

    /**
     * The id of the current region.
     */
    val regionId: String
        get() = region.regionId

    /**
     * Re-reads [Locale.getDefault] to get [region].
     */
    private fun flushRegion(): RegionData {
        // This runs from the initializer of region, so it writes the field itself and also returns
        // the value, which the initializer then stores again.
        val locale = Locale.getDefault()
        region = RegionData.fromLocale(locale)
        return region
    }

    /**
     * Command to get supported locales.
     *
     * @see [LocalesApi.getSupportedLocales]
     */
    private fun getSupportedLocales(): AXSCall<LegalData, AXSApiError> =
        AXSCall<LegalData, AXSApiError> {
            // The provider is invoked only inside the lambda handed to AXSCall, not when the
            // repository is built.
            localesApiProvider().getSupportedLocales()
        }

    /**
     * Returns supported locales.
     */
    fun fetchSupportedLocales(): LegalData? {
        // The region is refreshed first, so a locale change since construction is picked up by
        // this fetch.
        flushRegion()
        return getSupportedLocales().execute().data
    }

    /**
     * Provides async way to get [LegalData].
     *
     * @param[listener] Listener with callback on finish of request.
     */
    fun fetchSupportedLocalesAsync(listener: Listener?) {
        flushRegion()
        // Both branches use the elvis operator so each override yields Unit when no listener was
        // given, and both ignore the status code.
        getSupportedLocales().executeAsync(object : AXSCallback<LegalData, AXSApiError> {
            override fun onSuccess(response: LegalData, code: Int) = listener
                ?.onReceived(response)
                ?: Unit

            // Failures are reported as onReceived(null), so the listener sees a null result rather
            // than the error.
            override fun onError(error: AXSApiError?, code: Int) = listener
                ?.onReceived(null)
                ?: Unit
        })
    }

    /**
     * True only for UK and SE, judged from the region stored at the last flush.
     */
    fun needAskForMarketingConsent() = region.isGDPRAppliable

    companion object {
        /**
         * Fallback for both fromLocale and fromRegionId.
         */
        private val DEFAULT_REGION = RegionData.US
        private const val PRIVACY_URL_DEFAULT = "https://www.company.example/about-privacy-policy.html"
        private const val TERMS_URL_DEFAULT = "https://www.company.example/about-terms-of-use.html"
        private const val HELP_URL_DEFAULT = "https://support.company.example/hc/en-us"
        private const val AXS_URL_DEFAULT = "https://www.company.example/"
        private const val DISTIL_HELP_URL_US =
            "https://support.company.example/hc/en-us/articles/access-help"
        private const val ABOUT_AXS_URL_US = "https://solutions.company.example/about/"
        private const val ABOUT_AXS_URL_UK = "https://solutions.company.example/uk/"
        private const val ABOUT_AXS_URL_SE = "https://solutions.company.example/sv/"

        private const val DISTIL_HELP_URL_UK =
            "https://support.company.example/hc/en-gb/articles/access-help"
        private const val HELP_URL_UK = "https://support.company.example/hc/en-gb"
        private const val AXS_URL_UK = "https://www.company.example/uk"
        private const val HELP_URL_SE = "https://support.company.example/hc/sv"

        /**
         * Carries no purchase agreement or opt-out URL.
         */
        private val DEFAULT_LEGAL_DATA = LegalData(PRIVACY_URL_DEFAULT, TERMS_URL_DEFAULT, null, null)
    }

    /**
     * Representation of regions for concrete configuration.
     */
    enum class RegionData(
        val regionId: String,
        val countryCodes: Array<String> = emptyArray(),
        val isGDPRAppliable: Boolean = false,
        val isFlashSupported: Boolean = false,
        val isBioAuthSupported: Boolean = false,
        val isThemeCustomizationSupported: Boolean = true,
        val isCreditCardAddingSupported: Boolean = true,
        val aboutAxsUrl: String = ABOUT_AXS_URL_US,
        val helpUrl: String = HELP_URL_DEFAULT,
        val axsWebUrl: String = AXS_URL_DEFAULT,
        val distilHelpUrl: String = DISTIL_HELP_URL_US
    ) {
        /**
         * UNKNOWN, US and VEGAS have no country codes, so fromLocale can never return UNKNOWN or
         * VEGAS, and a US locale reaches US only through the fallback; fromRegionId("-1") still
         * returns UNKNOWN.
         */
        UNKNOWN("-1"),
        US(
            "1",
            isFlashSupported = true,
            isBioAuthSupported = true,
            aboutAxsUrl = ABOUT_AXS_URL_US,
            helpUrl = HELP_URL_DEFAULT,
            axsWebUrl = AXS_URL_DEFAULT,
            distilHelpUrl = DISTIL_HELP_URL_US
        ),
        UK(
            regionId = "2",
            countryCodes = arrayOf("GB", "UK"),
            isGDPRAppliable = true,
            isFlashSupported = true,
            isThemeCustomizationSupported = false,
            isCreditCardAddingSupported = false,
            aboutAxsUrl = ABOUT_AXS_URL_UK,
            helpUrl = HELP_URL_UK,
            axsWebUrl = AXS_URL_UK,
            distilHelpUrl = DISTIL_HELP_URL_UK
        ),
        SE(
            regionId = "3",
            countryCodes = arrayOf("SE"),
            isGDPRAppliable = true,
            isCreditCardAddingSupported = false,
            aboutAxsUrl = ABOUT_AXS_URL_SE,
            helpUrl = HELP_URL_SE
        ),
        JP("4", arrayOf("JP"), isCreditCardAddingSupported = false),
        VEGAS("5");

        fun formatNumber(number: Float): String? {
            val locale = when (this) {
                UK -> Locale.UK
                SE -> Locale("sv", "SE")
                else -> Locale.US
            }
            // Grouping is turned off, so 1234.5f comes out as "1234.5" for UK and US but as
            // "1234,5" for SE, which uses a comma decimal separator.
            val format = NumberFormat.getInstance(locale) as DecimalFormat
            format.isGroupingUsed = false
            return format.tryOrNull { format(number) }
        }

        fun getCurrencyFormat(currencyCode: String? = null): CurrencyFormat {
            // An explicit currencyCode overrides the locale's currency; for example, UK with "EUR"
            // gives EUR, while UK with null gives GBP. Currency.getInstance throws
            // IllegalArgumentException for a code it does not recognise.
            val currencyProvider: (Locale) -> Currency = {
                currencyCode?.let(Currency::getInstance) ?: Currency.getInstance(it)
            }

            // UK, SE and JP derive their currency from their own locale. Every other region falls
            // back to the US locale's currency.
            return when (this) {
                UK -> CurrencyFormat(currencyProvider(Locale.UK))
                SE -> CurrencyFormat(currencyProvider(Locale("sv", "SE")))
                JP -> CurrencyFormat(currencyProvider(Locale.JAPAN))
                else -> CurrencyFormat(currencyProvider(Locale.US))
            }
        }

        companion object {

            /**
             * Compares the locale's country with each region's codes in declaration order; "GB"
             * maps to UK, while "US" or "FR" match nothing and fall back to US.
             */
            fun fromLocale(locale: Locale) = values()
                .firstOrNull { it.countryCodes.contains(locale.country) }
                ?: DEFAULT_REGION

            /**
             * Needs an exact string match, so "2" gives UK, while "02" or "" fall back to US.
             */
            fun fromRegionId(regionId: String) = values()
                .firstOrNull { it.regionId == regionId }
                ?: DEFAULT_REGION
        }
    }

    /**
     * Legal data returned by the supported locales request.
     */
    data class LegalData(
        val privacyUrl: String,
        val termsUrl: String,
        val purchaseAgreementUrl: String? = null,
        val optOutUrl: String?,
        val globalHeaderData: GlobalHeaderData? = null,
        val interstitialData: InterstitialData? = null
    )

    /**
     * Content for a global header, carried as part of LegalData.
     */
    data class GlobalHeaderData(
        val enabled: Boolean,
        val headerText: String,
        val description: String,
        val ctaText: String,
        val ctaUrl: String
    )

    /**
     * Interstitial content, carried as part of LegalData; the URL may be null.
     */
    data class InterstitialData(
            val url: String?,
            val enabled: Boolean
    )

    interface Listener {

        /**
         * Gets the fetched data, or null when the request failed.
         */
        fun onReceived(legalData: LegalData?)
    }
}
