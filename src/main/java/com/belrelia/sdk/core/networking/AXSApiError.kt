/*
 * Carries an API error message and named boolean flags that getValue reports as false when
 * missing; subclasses override parse to set them.
 */
package com.belrelia.sdk.core.networking

open class AXSApiError : Throwable() {
    override var message: String? = null
    val map: MutableMap<String, Boolean> = HashMap<String, Boolean>().withDefault { false }
    /**
     * True until any flag is stored.
     */
    val undefined get() = map.values.isEmpty()

    open fun parse(string: String?, code: Int) {}

    fun fill(error: AXSApiError?): AXSApiError {
        error?.let {
            map.putAll(it.map)
            this.message = it.message
        }
        return this
    }
}
