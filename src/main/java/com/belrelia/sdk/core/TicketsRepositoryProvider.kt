package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.tickets.TicketsRepository

/**
 * None of these seven references is read here; each resolves when the repository invokes it.
 */
internal object TicketsRepositoryProvider : () -> TicketsRepository {
    override fun invoke(): TicketsRepository =
        TicketsRepository(
            repositories = AXSSDK.Modules.Repositories::user,
            cacheManager = AXSSDK.Modules.Managers::cache,
            orderService = AXSSDK.Modules.Api::orderHistory,
            tickets = AXSSDK.Modules.Api::tickets,
            listingsService = AXSSDK.Modules.Api::listing,
            conversionApi = AXSSDK.Modules.Api::ticketsConversion,
            scheduler = AXSSDK.Modules.Managers::notificationScheduler,
        )
}
