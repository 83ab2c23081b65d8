/*
 * Holds a UI preferences repository and writes the chosen night mode into it. The no-argument
 * constructor passes mask 1 to the masked constructor, which replaces the null repository with the
 * shared one from Services.
 */
package com.belrelia.sdk.ui.content.account.appearance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.ui.base.data.Services;
import com.belrelia.sdk.ui.base.template.BaseViewModel;
import com.belrelia.sdk.ui.data.ServicesKt;
import com.belrelia.sdk.ui.data.repositories.NightMode;
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository;

public final class AppearanceViewModel extends BaseViewModel {

    private final UiPreferencesRepository repo;

    public AppearanceViewModel(UiPreferencesRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final void saveNightMode(NightMode uiMode) {
        Intrinsics.checkNotNullParameter(uiMode, "uiMode");
        // Stores the NightMode's config mode value rather than the enum itself.
        repo.setNightMode(uiMode.getConfigMode());
    }

    /** Uses the default repository when bit 1 of mask is set. */
    public AppearanceViewModel(UiPreferencesRepository repository, int mask, DefaultConstructorMarker marker) {
        // e.g. mask 1 gives 1&1=1, so the default repository is used; with mask 0 the argument is
        // kept and must be non-null.
        this((mask & 1) != 0 ? ServicesKt.getUiPreferences(Services.INSTANCE) : repository);
    }

    public AppearanceViewModel() {
        this(null, 1, null);
    }
}
