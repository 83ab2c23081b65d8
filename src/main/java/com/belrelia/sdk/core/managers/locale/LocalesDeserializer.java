/*
 * Gson deserializer that picks legal links for the device's default locale from a
 * "supported_locales" object keyed first by country code and then by language tag. The opt-out URL
 * and interstitial data come only from the exact system country and tag. The legal document entry
 * falls back from the system country to "US" and from the system tag to "en-US". toLegal builds
 * the result, using getAsHeaderData and getAsInterstitialData for the nested "global_header"
 * objects.
 */
package com.belrelia.sdk.core.managers.locale;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;

import java.lang.reflect.Type;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LocalesDeserializer implements JsonDeserializer<LocalesRepository.LegalData> {

	private static final String DEFAULT_COUNTRY = "US";
	private static final String DEFAULT_LOCALE = "en-US";

	public static final Companion Companion = new Companion();

	@Override
	public LocalesRepository.LegalData deserialize(JsonElement root, Type typeOfT, JsonDeserializationContext context) {
		Locale systemLocale = Locale.getDefault();
		String localeCode = systemLocale.toLanguageTag();
		String countryCode = systemLocale.getCountry();
		// "supported_locales" must exist and be an object; the opt helpers are used only for the
		// nested lookups below.
		JsonObject supportedLocales = root.getAsJsonObject().get("supported_locales").getAsJsonObject();

		String optOutUrl;
		LocalesRepository.InterstitialData interstitialData;
		{
			// Example: on a fr-CA device this reads supported_locales.CA for the opt-out URL and
			// supported_locales.CA["fr-CA"].global_header for the interstitial; if any level is
			// missing, that value stays null.
			JsonObject systemLocaleCountry = ApiExtUtilsKt.optJsonObject(supportedLocales, countryCode);
			if (systemLocaleCountry != null) {
				optOutUrl = ApiExtUtilsKt.optString(systemLocaleCountry, "opt_out_personal_info");
				JsonObject locale = ApiExtUtilsKt.optJsonObject(systemLocaleCountry, localeCode);
				if (locale != null) {
					JsonObject globalHeader = ApiExtUtilsKt.optJsonObject(locale, "global_header");
					if (globalHeader != null) {
						interstitialData = getAsInterstitialData(globalHeader);
					} else {
						interstitialData = null;
					}
				} else {
					interstitialData = null;
				}
			} else {
				optOutUrl = null;
				interstitialData = null;
			}
		}

		JsonObject defaultCountry = ApiExtUtilsKt.optJsonObject(supportedLocales, countryCode);

		{
			// The "US" entry is used only when the system country has no entry at all.
			if (defaultCountry == null) {
				defaultCountry = ApiExtUtilsKt.optJsonObject(supportedLocales, "US");
			}

			if (defaultCountry != null) {
				JsonObject locale = ApiExtUtilsKt.optJsonObject(defaultCountry, localeCode);
				if (locale != null) {
					return locale != null ? toLegal(locale, optOutUrl, interstitialData) : null;
				}
			}

			// Within the chosen country, "en-US" is the last fallback; for example, a fr-CA device
			// whose CA entry lacks both "fr-CA" and "en-US" gets null, with no further retry under
			// "US".
			if (defaultCountry != null) {
				defaultCountry = ApiExtUtilsKt.optJsonObject(defaultCountry, DEFAULT_LOCALE);
			} else {
				defaultCountry = null;
			}
			return defaultCountry != null ? toLegal(defaultCountry, optOutUrl, interstitialData) : null;
		}
	}

	private LocalesRepository.LegalData toLegal(JsonObject jsonObject, String optOutUrl, LocalesRepository.InterstitialData interstitialData) {
		// privacy_policy and terms_conditions are read with plain get, so they are required;
		// purchase_agreement may be absent and becomes null.
		String privacyUrl = jsonObject.get("privacy_policy").getAsString();

		JsonObject globalHeader = ApiExtUtilsKt.optJsonObject(jsonObject, "global_header");
		return new LocalesRepository.LegalData(privacyUrl,
				jsonObject.get("terms_conditions").getAsString(),
				ApiExtUtilsKt.optString(jsonObject, "purchase_agreement"),
				optOutUrl,
				globalHeader != null ? getAsHeaderData(globalHeader) : null,
				interstitialData
		);
	}

	private LocalesRepository.GlobalHeaderData getAsHeaderData(JsonObject jsonObject) {

		boolean enabled = jsonObject.get("enabled").getAsBoolean();

		String headerText = ApiExtUtilsKt.optString(jsonObject, "header_text");
		// Missing header texts become empty strings, so GlobalHeaderData never holds null text;
		// only "enabled" is mandatory.
		if (headerText == null) {
			headerText = "";
		}

		String description = ApiExtUtilsKt.optString(jsonObject, "description");
		if (description == null) {
			description = "";
		}

		String ctaText =  ApiExtUtilsKt.optString(jsonObject, "cta_text");
		if (ctaText == null) {
			ctaText = "";
		}

		String ctaHref = ApiExtUtilsKt.optString(jsonObject, "cta_href");
		if (ctaHref == null) {
			ctaHref = "";
		}

		return new LocalesRepository.GlobalHeaderData(enabled, headerText, description, ctaText, ctaHref);
	}

	private LocalesRepository.InterstitialData getAsInterstitialData(JsonObject jsonObject) {
		String interstitialLink = ApiExtUtilsKt.optString(jsonObject, "mobile_interstitial_link");
		Boolean interstitialEnabled = ApiExtUtilsKt.optBoolean(jsonObject,"mobile_interstitial_enabled");
		// A null from optBoolean counts as disabled, while a missing link stays null.
		return new LocalesRepository.InterstitialData(interstitialLink, interstitialEnabled != null ? interstitialEnabled : false);
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
