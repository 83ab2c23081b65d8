/*
 * Adds a locales repository to the base auth view model, so entry-point auth screens can read
 * values tied to the current region.
 */
package com.belrelia.sdk.ui.content.auth.base.entrypoint;

import androidx.lifecycle.MutableLiveData;

import com.belrelia.sdk.core.api.user.UserRepository;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState;
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel;

public abstract class AuthEntryPointViewModel extends BaseAuthViewModel {

    private final LocalesRepository localesRepository;

    public AuthEntryPointViewModel(MutableLiveData<AuthorizationState> state, UserRepository userRepository, LocalesRepository localesRepository) {
        super(state, userRepository);
        this.localesRepository = localesRepository;
    }

    public final LocalesRepository getLocalesRepository() {
        return localesRepository;
    }

    /**
     * Reads the region from the repository on every call. The URL is not stored in this class, so
     * each call reflects whatever region the repository returns at that moment.
     */
    public final String getDistilHelpUrl() {
        return getLocalesRepository().getRegion().getDistilHelpUrl();
    }
}
