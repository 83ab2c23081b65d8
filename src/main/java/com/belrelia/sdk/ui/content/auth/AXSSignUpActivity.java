/*
 * Starts the auth navigation graph with a sign-up view model. On closing, it reports RESULT_OK
 * only if the SDK user is authorized by then, and otherwise leaves the result unchanged.
 */
package com.belrelia.sdk.ui.content.auth;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity;

public final class AXSSignUpActivity extends AXSIntegrationActivity {

    public AXSSignUpActivity() {
        super(R.navigation.axs_auth);
    }

    @Override
    public ViewModel getInitialViewModel() {
        // Mask 6 passes a null state and uses the SDK user repository.
        return new AuthViewModel(AuthViewModel.Mode.SignUp, null, null, 6, null);
    }

    @Override
    public void finish() {
        // Checked inside finish, so any exit through finish sets the result first.
        if (AXSSDK.getUser().isAuthorized()) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }
}
