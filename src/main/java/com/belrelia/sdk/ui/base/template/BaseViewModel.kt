package com.belrelia.sdk.ui.base.template

import com.belrelia.sdk.ui.base.utils.LifecycleViewModel

/** Base of the screens' view models: a lifecycle owner with a [scope] that lives until it is cleared. */
open class BaseViewModel : LifecycleViewModel() {

    @JvmName("scopeOf")
    fun getScope() = scope
}
