/*
 * Returns AXSSDK.Modules.Repositories.events each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.content.events.EventsRepository

internal object EventsProvider : () -> EventsRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.events
}
