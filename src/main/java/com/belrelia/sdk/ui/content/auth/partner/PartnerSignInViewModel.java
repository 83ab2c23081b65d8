/*
 * A partner sign-in view model that adds no behaviour beyond BaseAuthViewModel. The second
 * constructor lets a caller leave out the repository and use the SDK's shared user.
 */
package com.belrelia.sdk.ui.content.auth.partner;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.lifecycle.MutableLiveData;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.api.user.UserRepository;
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState;
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel;

public final class PartnerSignInViewModel extends BaseAuthViewModel {
    public PartnerSignInViewModel(MutableLiveData<AuthorizationState> state, UserRepository userRepository) {
        super(state, userRepository);
    }

    // Bit 2 of i selects the SDK's default user repository.
    public PartnerSignInViewModel(MutableLiveData state, UserRepository userRepository, int i, DefaultConstructorMarker marker) {
        // For example, i = 2 discards the passed userRepository and i = 0 keeps it. The state
        // argument is forwarded unchanged in both cases.
        this(state, (i & 2) != 0 ? AXSSDK.getUser() : userRepository);
    }
}
