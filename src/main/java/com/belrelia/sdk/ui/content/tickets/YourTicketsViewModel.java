/*
 * Backs the tickets screen with legal links and sign-out, using a user repository and a locales
 * repository. The no-argument constructor passes mask 3, so both repositories come from the SDK
 * defaults. Each link getter fetches the legal data again on every call and returns null when none
 * is available.
 */
package com.belrelia.sdk.ui.content.tickets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.api.user.UserRepository;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.ui.base.template.BaseViewModel;

public final class YourTicketsViewModel extends BaseViewModel {
    private final LocalesRepository localesRepository;
    private final UserRepository userRepository;

    // Bits 1 and 2 of i select the SDK's default repositories.
    public YourTicketsViewModel(UserRepository userRepository, LocalesRepository localesRepository, int i, DefaultConstructorMarker marker) {
        // Mask 3 from the no-argument constructor sets both bits, so the nulls it passes are
        // always replaced by the defaults.
        this((i & 1) != 0 ? AXSSDK.getUser() : userRepository, (i & 2) != 0 ? AXSSDK.getLocales() : localesRepository);
    }

    /**
     * Performs a fresh fetch on each call; nothing is cached between calls.
     */
    public final String loadPrivacyUrl() {
        LocalesRepository.LegalData legalData = this.localesRepository.fetchSupportedLocales();
        if (legalData != null) {
            return legalData.getPrivacyUrl();
        }
        return null;
    }

    public final String loadTermsUrl() {
        LocalesRepository.LegalData legalData = this.localesRepository.fetchSupportedLocales();
        if (legalData != null) {
            return legalData.getTermsUrl();
        }
        return null;
    }

    /**
     * Sign-out is delegated entirely to the user repository. This view model holds no session
     * state of its own to clear.
     */
    public final void logout() {
        this.userRepository.signOut();
    }

    public YourTicketsViewModel(UserRepository userRepository, LocalesRepository localesRepository) {
        this.userRepository = userRepository;
        this.localesRepository = localesRepository;
    }

    public YourTicketsViewModel() {
        this(null, null, 3, null);
    }
}
