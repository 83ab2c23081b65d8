package com.belrelia.sdk.core.api

import android.content.Context
import com.belrelia.sdk.core.R
import com.belrelia.sdk.core.Settings
import com.belrelia.sdk.core.base.AXSEnvironment

/**
 * Gives the base url of each service. Every service lives under one server root, taken from
 * Settings' api host when set and else from the axs_api_host string; the service name is its path.
 */
class HostResolver(private val context: Context) {
    fun getHost(type: ApiType, env: AXSEnvironment): String {
        val root = Settings.getInstance().apiHost ?: context.getString(R.string.axs_api_host)
        return "${root.trimEnd('/')}/${env.name.lowercase()}/${type.name.lowercase()}/"
    }
}
