/*
 * Adds an application context to the locator so that factories can receive it. init must run
 * before any contextService factory is invoked, because reading appContext before then throws.
 */
package com.belrelia.sdk.ui.base.utils

import android.content.Context
import kotlin.properties.ReadOnlyProperty

open class ContextServiceLocator : BaseServiceLocator() {
    lateinit var appContext: Context
        private set

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    inline fun <reified T : Any> contextService(
        name: String? = null,
        noinline factory: (ctx: Context) -> T,
    ): ReadOnlyProperty<Any?, T> {
        return service(name) { factory(appContext) }
    }
}
