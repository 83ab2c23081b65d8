/*
 * Builds a TicketsRepository per call from getter references: the user repository, cache and
 * notification scheduler managers, and four APIs.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.tickets.TicketsRepository

internal object TicketsRepositoryProvider : () -> TicketsRepository {
    /**
     * Each argument is a function reference, not the module's current value.
     */
    override fun invoke(): TicketsRepository =
        TicketsRepository(
            userRepositoryProvider = AXSSDK.Modules.Repositories::user,
            cacheManagerProvider = AXSSDK.Modules.Managers::cache,
            orderHistoryApiProvider = AXSSDK.Modules.Api::orderHistory,
            ticketsApiProvider = AXSSDK.Modules.Api::tickets,
            listingApiProvider = AXSSDK.Modules.Api::listing,
            conversionApiProvider = AXSSDK.Modules.Api::ticketsConversion,
            notificationManagerProvider = AXSSDK.Modules.Managers::notificationScheduler,
        )
}
