/*
 * Auth view model tagged with a sign-in or sign-up mode. The state and user repository go to the
 * base class, while the mode is only stored and exposed. The shorter constructors pass masks 4 and
 * 6 so that missing arguments fall back to defaults.
 */
package com.belrelia.sdk.ui.content.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.api.user.UserRepository;
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState;
import com.belrelia.sdk.ui.content.auth.base.BaseAuthViewModel;

public final class AuthViewModel extends BaseAuthViewModel {

    public enum Mode {
        SignIn,
        SignUp
    }

    private final Mode mode;

    public AuthViewModel(Mode mode, MutableLiveData<AuthorizationState> state, UserRepository userRepository) {
        super(state, userRepository);
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.mode = mode;
    }

    public final Mode getMode() {
        return this.mode;
    }

    public AuthViewModel(Mode mode, MutableLiveData<AuthorizationState> state) {
        // Mask 4 keeps the given state and fills in only the repository.
        this(mode, state, null, 4, null);
    }

    public AuthViewModel(Mode mode) {
        this(mode, null, null, 6, null);
    }

    /** Uses the default state and repository for the parameters flagged in mask. */
    public AuthViewModel(Mode mode, MutableLiveData state, UserRepository userRepository, int mask, DefaultConstructorMarker marker) {
        // Bit 2 passes null for the state and bit 4 substitutes AXSSDK.getUser(); e.g. mask 6 does
        // both, while mask 4 keeps the caller's state.
        this(mode, (mask & 2) != 0 ? null : state, (mask & 4) != 0 ? AXSSDK.getUser() : userRepository);
    }
}
