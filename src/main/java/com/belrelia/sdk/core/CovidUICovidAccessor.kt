/*
 * Read-only reference bound to one Managers module; get casts the held receiver back and returns
 * its current covid manager.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.PropertyReference0Impl

internal class CovidUICovidAccessor(managers: AXSSDK.Modules.Managers) :
    PropertyReference0Impl(managers, AXSSDK.Modules.Managers::class.java, "covid", "getCovid()Lcom/belrelia/sdk/core/utils/covid/CovidManager;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK.Modules.Managers).covid
    }
}
