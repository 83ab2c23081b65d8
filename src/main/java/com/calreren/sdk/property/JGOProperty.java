/*
 * Holds one property's configuration in final fields, built from explicit arguments, from a string
 * map of config entries, or from just a code and an API key. Both secondary constructors delegate
 * to the full constructor. That constructor rejects a blank API key and fills in a missing or
 * blank SMS keyword or scheme, and missing splash colours, with defaults. The getters return
 * fields exactly as stored.
 */
package com.calreren.sdk.property;

import kotlin.text.StringsKt;
import com.calreren.sdk.ui.SystemBarTheme;

import com.calreren.sdk.property.PropertyCode;

import java.util.Map;


import app.util.HexColor;

public final class JGOProperty {

    public final String apiKey;
    public final String websiteUrl;
    public final String fbAppId;
    public final SystemBarTheme navigationBarTheme;
    public final SystemBarTheme statusBarTheme;
    public final boolean supportBeacon;
    public final boolean supportUSB;
    public final String propName;
    public final String smsKeyword;
    public final String scheme;
    public final HexColor splashLoaderBar;
    public final HexColor splashLoaderBackground;

    public final PropertyCode propertyCode;

    /**
     * Themes, flags, websiteUrl, fbAppId and propName are stored as given with no defaults, so a
     * null theme stays null. Only smsKeyword, scheme and the two colours are filled in.
     */
    public JGOProperty(final PropertyCode propertyCode, final String apiKey, final String smsKeyword,
                       final String websiteUrl, final String fbAppId, final HexColor splashLoaderBar,
                       final HexColor splashLoaderBackground, final SystemBarTheme navigationBarTheme,
                       final SystemBarTheme statusBarTheme, final boolean supportBeacon, final boolean supportUSB,
                       final String propName, final String scheme
                       ) {
        this.propertyCode = propertyCode;
        this.apiKey = apiKey;
        this.websiteUrl = websiteUrl;
        this.fbAppId = fbAppId;
        this.navigationBarTheme = navigationBarTheme;
        this.statusBarTheme = statusBarTheme;
        this.supportBeacon = supportBeacon;
        this.supportUSB = supportUSB;
        this.propName = propName;

        // The double negation reduces to StringsKt.isBlank(apiKey). Construction fails whenever that call is
        // true, and this happens before any fallback below is computed.
        if (!(!StringsKt.isBlank(apiKey))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        // Blank values fall back to the property code
        this.smsKeyword = smsKeyword != null && !StringsKt.isBlank(smsKeyword)
                ? smsKeyword
                : propertyCode.value;
        // Scheme follows the same rule as smsKeyword. A null or "  " scheme becomes
        // propertyCode.value, while " x " is kept with its spaces, because only blankness is
        // tested.
        this.scheme = scheme != null && !StringsKt.isBlank(scheme)
                ? scheme
                : propertyCode.value;
        // A null colour is replaced by a fixed default colour. This includes a null from
        // parseOrNull in the map constructor.
        this.splashLoaderBar = splashLoaderBar != null ? splashLoaderBar : new HexColor("#0067c0");
        this.splashLoaderBackground = splashLoaderBackground != null ? splashLoaderBackground : new HexColor("#939393");


    }


    /**
     * Reads each option by exact key, and absent keys give null for the full constructor to
     * default. The SMS keyword comes from "overrideSmsKeyword". An apiKey of "" passes
     * requireApiKey's null check but then fails the blank check with "Failed requirement.".
     */
    public JGOProperty(final String propCode, Map<String, String> config) {
        // Theme strings go through SystemBarTheme.Companion.parse only when present. The flags use
        // Boolean.parseBoolean, so "TRUE" gives true, while "yes", "1" or an absent key give
        // false.
        this(
                new PropertyCode(propCode),
                requireApiKey(config),
                config.get("overrideSmsKeyword"),
                config.get("websiteUrl"),
                config.get("fbAppId"),
                HexColor.Companion.parseOrNull(config.get("splashLoaderBar")),
                HexColor.Companion.parseOrNull(config.get("splashLoaderBackground")),
                config.get("navigationBarTheme") == null
                        ? null
                        : SystemBarTheme.Companion.parse(config.get("navigationBarTheme")),
                config.get("statusBarTheme") == null
                        ? null
                        : SystemBarTheme.Companion.parse(config.get("statusBarTheme")),
                config.get("supportBeacon") != null ? Boolean.parseBoolean(config.get("supportBeacon")) : false,
                config.get("supportUSB") != null ?  Boolean.parseBoolean(config.get("supportUSB")) : false,
                config.get("propName"),
                config.get("scheme")
        );
    }

    /**
     * Gives every optional field its default. smsKeyword and scheme become the code's value, the
     * colours take the fixed defaults, the themes stay null and both flags are false.
     */
    public JGOProperty(final String propertyCode, final String apiKey) {
        this(new PropertyCode(propertyCode), apiKey, null, null, null, null, null, null, null, false, false, null,
                null);
    }

    /**
     * Evaluated as an argument of this(...), so a missing key throws before the full constructor
     * runs.
     */
    private static String requireApiKey(Map<String, String> config) {
        String apiKey = config.get("apiKey");
        if (apiKey == null) {
            throw new IllegalArgumentException("API key must not be blank");
        }
        return apiKey;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getFbAppId() {
        return this.fbAppId;
    }


    public final SystemBarTheme getNavigationBarTheme() {
        return this.navigationBarTheme;
    }

    public final String getPropName() {
        return this.propName;
    }

    public final PropertyCode getPropertyCode() {
        return this.propertyCode;
    }

    public final String getPropertyWebsiteUrl() {
        return this.websiteUrl;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getSmsKeyword() {
        return this.smsKeyword;
    }

    public final HexColor getSplashLoaderBackground() {
        return this.splashLoaderBackground;
    }

    public final HexColor getSplashLoaderBar() {
        return this.splashLoaderBar;
    }

    public final SystemBarTheme getStatusBarTheme() {
        return this.statusBarTheme;
    }

    public final boolean getSupportBeacon() {
        return this.supportBeacon;
    }

    public final boolean getSupportUSB() {
        return this.supportUSB;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Includes only the code, websiteUrl and fbAppId; apiKey and the other fields are left
        // out.
        sb.append("property(").append(this.propertyCode).append("), websiteURL=").append(this.websiteUrl).append(" fbAppId=").append(this.fbAppId);
        return sb.toString();
    }
}
