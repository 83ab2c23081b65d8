/*
 * Builds a BiometricAuthenticationManagerImpl on each call. The bio-auth provider is read right
 * away, while config, cache, user, auth and locales are passed as property references, so the
 * manager reads their values when it uses them.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManagerImpl

internal object BioAuthManagerProvider : () -> BiometricAuthenticationManagerImpl {
    override fun invoke(): BiometricAuthenticationManagerImpl =
        BiometricAuthenticationManagerImpl(AXSSDK.Modules.Managers.bioAuthProvider,
            AXSSDK::config,
            AXSSDK.Modules.Managers::cache,
            AXSSDK.Modules.Repositories::user,
            AXSSDK.Modules.Repositories::auth,
            AXSSDK.Modules.Repositories::locales
        )
}
