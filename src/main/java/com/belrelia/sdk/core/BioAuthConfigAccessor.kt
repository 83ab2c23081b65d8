/*
 * Read-write reference bound to one AXSSDK instance; get returns its current config, and set
 * replaces it.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class BioAuthConfigAccessor(axssdk: AXSSDK) :
    MutablePropertyReference0Impl(axssdk, AXSSDK::class.java, "config", "getConfig()Lcom/belrelia/sdk/core/AXSSDK\$Config;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK).config
    }

    /**
     * The incoming value is cast to AXSSDK.Config, so a value of any other type fails here.
     */
    override fun set(value: Any?) {
        (receiver as AXSSDK).config = value as AXSSDK.Config
    }
}
