/*
 * Stands in as the biometric provider when nothing can be enrolled. Support and enablement report
 * false, the last email is null, and clearing does nothing. Every save and sign-in overload
 * returns a BioAuthResult with no value and Error.Unknown. The continuation is never used, so
 * callers receive that failure at once instead of suspending.
 */
package com.belrelia.sdk.core.bioauth.providers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Bio auth provider for devices that doesn't support any biometrics
 */
public final class NotSupportedBioAuthProvider implements BioAuthProvider {

    @Override
    public String getLastUsedEmail() {
        // No session is ever stored, so there is no email to report.
        return null;
    }

    @Override
    public void clearSavedSession() {
        // no-op
    }

    @Override
    public boolean getBioAuthSupported() { // should be false
        return false;
    }

    @Override
    public boolean isBioAuthEnabled() {
        return false;
    }

    @Override
    public Object saveRefreshToken(Fragment fragment,
                                   String email,
                                   String refreshToken,
                                   Continuation<? super BioAuthResult<Unit>> continuation) {
        // Returning the result object directly, rather than the suspension marker, makes a Kotlin
        // caller resume immediately with this failure.
        return new BioAuthResult<>(null, Error.Unknown);
    }

    @Override
    public Object saveRefreshToken(FragmentActivity activity,
                                   String email,
                                   String refreshToken,
                                   Continuation<? super BioAuthResult<Unit>> continuation) {
        return new BioAuthResult<>(null, Error.Unknown);
    }

    @Override
    public Object signInWithBiometrics(Fragment fragment,
                                       Continuation<? super BioAuthResult<String>> continuation) {
        // Sign-in never produces a token string here, so callers must handle the Error.Unknown
        // branch.
        return new BioAuthResult<>(null, Error.Unknown);
    }

    @Override
    public Object signInWithBiometrics(FragmentActivity activity,
                                       Continuation<? super BioAuthResult<String>> continuation) {
        return new BioAuthResult<>(null, Error.Unknown);
    }
}
