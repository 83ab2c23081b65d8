/*
 * Read-only reference bound to one Api module instance; get casts the held receiver back and
 * returns its current artists value.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.PropertyReference0Impl

internal class ArtistsRepositoryApiAccessor(api: AXSSDK.Modules.Api) :
    PropertyReference0Impl(api, AXSSDK.Modules.Api::class.java, "artists", "getArtists()Lcom/belrelia/sdk/core/api/content/artists/ArtistsApi;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK.Modules.Api).artists
    }
}
