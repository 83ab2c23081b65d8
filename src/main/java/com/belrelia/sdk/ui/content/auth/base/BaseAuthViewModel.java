/*
 * Holds the shared AuthorizationState LiveData and the user repository for auth screens, and
 * copies the repository's authorized flag into that LiveData when updateAuthState is called.
 * updateRequirement runs a step on an AuthFlow and records whether a given requirement has left
 * the flow's requirement list.
 */
package com.belrelia.sdk.ui.content.auth.base;

import androidx.lifecycle.MutableLiveData;

import com.belrelia.sdk.core.api.user.UserRepository;
import com.belrelia.sdk.core.flows.AuthFlow;
import com.belrelia.sdk.ui.base.template.BaseViewModel;

import kotlin.jvm.functions.Function1;

public class BaseAuthViewModel extends BaseViewModel {

    private final MutableLiveData<AuthorizationState> state;
    private final UserRepository userRepository;

    public BaseAuthViewModel(MutableLiveData<AuthorizationState> state, UserRepository userRepository) {
        this.state = state;
        this.userRepository = userRepository;
    }

    public final MutableLiveData<AuthorizationState> getState() {
        return state;
    }

    public final UserRepository getUserRepository() {
        return userRepository;
    }

    public final boolean getAuthorized() {
        return getUserRepository().isAuthorized();
    }

    /**
     * setValue is the main-thread LiveData setter. A null state makes this call do nothing.
     */
    public final void updateAuthState() {
        MutableLiveData<AuthorizationState> state = getState();

        if (state != null) {
            state.setValue(getAuthorized() ? AuthorizationState.Authorized.INSTANCE : AuthorizationState.Unauthorized.INSTANCE);
        }
    }

    /**
     * Java evaluates the arguments left to right, so call runs before the contains check. For
     * example, a requirement that call removes from flow.getRequirements() yields true as the
     * second argument, and one still listed yields false.
     */
    public final AuthFlow.RequirementResult updateRequirement(AuthFlow flow, AuthFlow.Requirement requirement, Function1<? super AuthFlow, AuthFlow.RequirementResult> call) {
        return new AuthFlow.RequirementResult(call.invoke(flow).getResult(), !flow.getRequirements().contains(requirement));
    }
}
