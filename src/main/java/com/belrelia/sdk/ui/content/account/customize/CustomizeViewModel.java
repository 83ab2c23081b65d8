/*
 * Backs a theme customization screen. It keeps the user info, reads the current special theme from
 * the preferences repository on each call, and saves a newly picked theme back to it. Both flags
 * are computed once in the constructor, so later preference changes do not update them until a new
 * instance is built. The single-argument constructor passes mask 6, which fills both repositories
 * with the shared defaults.
 */
package com.belrelia.sdk.ui.content.account.customize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.ui.base.data.Services;
import com.belrelia.sdk.ui.base.template.BaseViewModel;
import com.belrelia.sdk.ui.content.account.Account;
import com.belrelia.sdk.ui.data.ServicesKt;
import com.belrelia.sdk.ui.data.repositories.SpecialTheme;
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository;

public final class CustomizeViewModel extends BaseViewModel {

    /**
     * True only when the region supports theme customization and no special theme has been
     * customized yet.
     */
    private final boolean isCustomizationSupported;
    private final boolean isSpecialThemeCustomized;
    private final Account.GeneralUserInfo user;
    private final UiPreferencesRepository uiPrefs;

    public CustomizeViewModel(Account.GeneralUserInfo user) {
        this(user, null, null, 6, null);
    }

    /** Uses the default repositories for the parameters flagged in mask. */
    public CustomizeViewModel(Account.GeneralUserInfo user, UiPreferencesRepository uiPrefs,
            LocalesRepository localesRepository, int mask, DefaultConstructorMarker marker) {
        // Bit 2 picks the Services preferences and bit 4 picks the SDK locales; mask 6 sets both,
        // since 6&2=2 and 6&4=4.
        this(user, (mask & 2) != 0 ? ServicesKt.getUiPreferences(Services.INSTANCE) : uiPrefs,
                (mask & 4) != 0 ? AXSSDK.getLocales() : localesRepository);
    }

    public CustomizeViewModel(Account.GeneralUserInfo user, UiPreferencesRepository uiPrefs, LocalesRepository localesRepository) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(uiPrefs, "uiPrefs");
        Intrinsics.checkNotNullParameter(localesRepository, "localesRepository");

        this.user = user;
        this.uiPrefs = uiPrefs;
        // Must be assigned before the next line, which reads it.
        this.isSpecialThemeCustomized = uiPrefs.isSpecialThemeCustomized();
        // e.g. a region that supports customization but already has a special theme customized
        // gives false.
        this.isCustomizationSupported = localesRepository.getRegion().isThemeCustomizationSupported() && !isSpecialThemeCustomized;
    }

    public final SpecialTheme getCurrentTheme() {
        // Not cached: each call queries the repository, so it reflects any saveSelectedTheme call
        // made earlier.
        return uiPrefs.getCurrentSpecialTheme();
    }

    public final Account.GeneralUserInfo getUser() {
        return this.user;
    }

    public final boolean isCustomizationSupported() {
        return isCustomizationSupported;
    }

    public final boolean isSpecialThemeCustomized() {
        return isSpecialThemeCustomized;
    }

    public final void saveSelectedTheme(SpecialTheme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        uiPrefs.setCurrentSpecialTheme(theme);
    }
}
