package com.belrelia.sdk.core

import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManagerImpl

internal object BioAuthManagerProvider : () -> BiometricAuthenticationManagerImpl {
    /**
     * Only the bio auth provider is resolved now. Config, cache and repositories go in as
     * references, so their values are not captured at creation.
     */
    override fun invoke(): BiometricAuthenticationManagerImpl =
        BiometricAuthenticationManagerImpl(AXSSDK.Modules.Managers.bioAuthProvider,
            BioAuthConfigAccessor(AXSSDK),
            BioAuthCacheAccessor(AXSSDK.Modules.Managers),
            BioAuthUserAccessor(AXSSDK.Modules.Repositories),
            BioAuthAuthAccessor(AXSSDK.Modules.Repositories),
            BioAuthLocalesAccessor(AXSSDK.Modules.Repositories)
        )
}
