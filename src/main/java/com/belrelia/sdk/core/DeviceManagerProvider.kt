/*
 * Returns whatever DeviceManager.getInstance() gives instead of building a manager itself.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.managers.DeviceManager

internal object DeviceManagerProvider : () -> DeviceManager {
    override fun invoke(): DeviceManager = DeviceManager.getInstance()
}
