package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSTicket
import java.util.Comparator

// Orders (ticket, seat number) pairs by seat number
class ContiguousTicketsComparator2<T> : Comparator<T> {
    /**
     * A non-Pair element throws ClassCastException; equal seat numbers compare as 0.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as Pair<AXSTicket, Long>).second), ((b as Pair<AXSTicket, Long>).second)
    )
}
