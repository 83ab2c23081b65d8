/*
 * Declares the biometric sign-in contract: saving a session, signing in, querying support and the
 * user setting, toggling the auto prompt, and clearing or tracking the last used email. Saving and
 * signing in each come in four overloads, taking a Fragment or a FragmentActivity as host and
 * delivering the result either to a Listener or through a Kotlin Continuation.
 */
package com.belrelia.sdk.core.bioauth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrelia.sdk.core.flows.AuthFlow;
import com.belrelia.sdk.core.utils.Listener;

import kotlin.coroutines.Continuation;

public interface BiometricAuthenticationManager {

    public void saveBiometricsAuthenticationSession(Fragment fragment, Listener<Boolean> callback);

    public void saveBiometricsAuthenticationSession(FragmentActivity activity, Listener<Boolean> callback);

    /**
     * The Continuation overloads follow the compiled form of Kotlin suspend functions, returning
     * Object so an implementation can hand back either the Boolean result or the suspension
     * marker.
     */
    public Object saveBiometricsAuthenticationSession(FragmentActivity activity, Continuation<? super Boolean> continuation);

    public Object saveBiometricsAuthenticationSession(Fragment fragment, Continuation<? super Boolean> continuation);

    public void signInWithBiometrics(Fragment fragment, Listener<AuthFlow.Result> listener);

    public void signInWithBiometrics(FragmentActivity activity, Listener<AuthFlow.Result> listener);

    /**
     * As with the save overloads, the Object return carries either the AuthFlow.Result or the
     * suspension marker.
     */
    public Object signInWithBiometrics(FragmentActivity activity, Continuation<? super AuthFlow.Result> continuation);

    public Object signInWithBiometrics(Fragment fragment, Continuation<? super AuthFlow.Result> continuation);

    public boolean isBioAuthSupported();

    public boolean isBiometricAuthenticationUserEnabled();

    public boolean getAutoShowBioAuthPrompt();

    public void setAutoShowBioAuthPrompt(boolean autoShow);

    public void clearSavedAuthSession();

    public String getLastUsedEmail();

    public void handleCredentialsSignIn(String email);
}
