/*
 * Builds an EventsRepository from a reference to the events API, which is read when invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.content.events.EventsRepository

internal object EventsRepositoryProvider : () -> EventsRepository {
	override fun invoke(): EventsRepository {
		return EventsRepository(
			AXSSDK.Modules.Api::events,
		)
	}
}
