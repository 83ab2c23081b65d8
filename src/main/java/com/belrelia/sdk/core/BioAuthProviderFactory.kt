/*
 * Picks the biometric authentication provider for the running device and creates a new one on each
 * call.
 */
package com.belrelia.sdk.core

import android.os.Build
import com.belrelia.sdk.core.bioauth.providers.BioAuthProvider
import com.belrelia.sdk.core.bioauth.providers.NativeBioAuthProvider
import com.belrelia.sdk.core.bioauth.providers.NotSupportedBioAuthProvider
import com.belrelia.sdk.core.crypthography.CryptographyManagerImpl

internal object BioAuthProviderFactory : () -> BioAuthProvider {
    override fun invoke(): BioAuthProvider {
        // API 28 (Android P) and newer get the native provider with the app context, a cache
        // reference and a new cryptography manager. Older devices get the not-supported provider.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NativeBioAuthProvider(AXSSDK.appContext,
                AXSSDK.Modules.Managers::cache,
                CryptographyManagerImpl())
        } else {
            NotSupportedBioAuthProvider()
        }
    }
}
