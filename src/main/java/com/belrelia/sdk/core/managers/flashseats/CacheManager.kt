/*
 * Stores and reads FlashSeats orders, tickets, events, listings and offers through the app's
 * content resolver, using one content URI per table. The save methods turn models into
 * ContentValues and bulk-insert them. Saving an order also saves its tickets and its event. Saving
 * a ticket also saves a listing built from its offer listing, and saving an offer saves its event.
 * The read methods build a SQL selection, query the URI and build one model per cursor row; offers
 * and orders then get their event, and orders their tickets, from further queries.
 */
package com.belrelia.sdk.core.managers.flashseats

import android.content.ContentValues
import android.database.SQLException
import com.belrelia.sdk.core.Settings
import com.belrelia.sdk.core.database.FlashSeatsEventDB
import com.belrelia.sdk.core.database.FlashSeatsListingDB
import com.belrelia.sdk.core.database.FlashSeatsOfferDB
import com.belrelia.sdk.core.database.FlashSeatsOrderDB
import com.belrelia.sdk.core.database.FlashSeatsTicketDB
import com.belrelia.sdk.core.database.provider.AXSContentProvider
import com.belrelia.sdk.core.enums.flashseats.FSTicketState
import com.belrelia.sdk.core.managers.ResourceManager
import com.belrelia.sdk.core.managers.flashseats.user.UserManager
import com.belrelia.sdk.core.models.flashseats.Event
import com.belrelia.sdk.core.models.flashseats.Offer
import com.belrelia.sdk.core.models.flashseats.Order
import com.belrelia.sdk.core.models.flashseats.Ticket
import com.belrelia.sdk.core.models.flashseats.TicketListing
import com.belrelia.sdk.core.utils.ArrayUtils
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * The constructor is private, so the only instance comes from getInstance.
 */
class CacheManager private constructor() {
    companion object {
        private const val TAG = "CacheManager"

        /**
         * Volatile makes a write to instance by one thread visible to others, as the
         * double-checked locking in getInstance requires.
         */
        @Volatile
        private var instance: CacheManager? = null

        @JvmStatic
        fun getInstance(): CacheManager {
            // The outer check skips the lock once the instance exists; the inner check under the
            // lock stops two racing threads from each creating one.
            if (instance == null) {
                synchronized(CacheManager::class.java) {
                    if (instance == null)
                        instance = CacheManager()
                }
            }
            return instance!!
        }
    }

    /**
     * A null selection deletes every row, so all five tables are emptied.
     */
    fun clearAllData() {
        Settings.getInstance().context.contentResolver.run {
            delete(AXSContentProvider.FLASHSEATS_ORDER_URI, null, null)
            delete(AXSContentProvider.FLASHSEATS_TICKET_URI, null, null)
            delete(AXSContentProvider.FLASHSEATS_EVENTS_URI, null, null)
            delete(AXSContentProvider.FLASHSEATS_LISTING_URI, null, null)
            delete(AXSContentProvider.FLASHSEATS_OFFER_URI, null, null)
        }
    }

    /**
     * Only the offer table is emptied; events saved with offers stay.
     */
    fun clearOffers() {
        Settings.getInstance().context.contentResolver.run {
            delete(AXSContentProvider.FLASHSEATS_OFFER_URI, null, null)
        }
    }

    /**
     * The ids are joined with commas into an IN clause on event_id, which is passed as a complete
     * selection with no bound arguments.
     */
    fun getEvents(eventIds: List<String>): ArrayList<Event> {
        var ids = ArrayList<String>()
        for (id in eventIds) {
            ids.add(id)
        }
        val in_events = String.format("%s in (%s)", "event_id", ArrayUtils.ArrayToDelimitedString(ids.toTypedArray(), ",", true))
        return getEvents(in_events)
    }

    /**
     * The Long ids are turned into strings so they can be joined into a listing_id IN clause.
     */
    fun getListings(listingIds: List<Long>): ArrayList<TicketListing> {
        var ids = ArrayList<String>()
        for (id in listingIds) {
            ids.add(id.toString())
        }
        val in_listings = String.format("%s in (%s)", "listing_id", ArrayUtils.ArrayToDelimitedString(ids.toTypedArray(), ",", true))
        return getListings(in_listings)
    }

    /**
     * offerId is bound to the ? placeholder; the first matching row is returned, or null when none
     * match.
     */
    fun getOffer(offerId: String): Offer? {
        val whereClause = String.format("%s = ?", "offer_id")
        val offers = getOffers(whereClause, offerId)
        return if (offers.size > 0) offers.get(0) else null
    }

    fun getOffers(): ArrayList<Offer> {
        return getOffers(null)
    }

    /**
     * JvmOverloads gives Java callers a one-argument form; the default memberId of 0 adds no
     * member filter to the query.
     */
    @JvmOverloads
    fun getOrder(orderId: String, memberId: Long = 0): Order? {
        val whereClause = String.format("%s = ?", "order_id")
        val orders = getOrders(whereClause, memberId, orderId)
        return if (orders.size > 0) orders.get(0) else null
    }

    fun getOrders(): ArrayList<Order> {
        return getOrders(null)
    }

    /**
     * The state filter uses the enum's val field, so only tickets that are both in the id list and
     * in that state are returned.
     */
    fun getTickets(ticketIds: ArrayList<Long>, state: FSTicketState): ArrayList<Ticket> {
        var ids = ArrayList<String>()
        for (id in ticketIds) {
            ids.add(id.toString())
        }
        val in_tickets = String.format("%s in (%s) AND %s == (%s)", "ticket_id", ArrayUtils.ArrayToDelimitedString(ids.toTypedArray(), ",", true), "state", state.`val`)

        return getTickets(in_tickets)
    }

    /**
     * Builds a TicketListing from the ticket's offerListing; the ticket must have a non-null
     * offerListing, which is why saveTicketData checks it first.
     */
    fun mapToTicketListing(ticket: Ticket): TicketListing {
        val orgListing = ticket.offerListing
        val tk = TicketListing()
        tk.listingId = ticket.listingId
        // Timestamps are multiplied by 1000 to give the milliseconds Date expects, so 1700 becomes
        // Date(1700000); a timestamp of 0 gives a null expiration date instead.
        tk.expirationDate = if (orgListing.expireDateTime.timestamp * 1000 != 0L) Date(orgListing.expireDateTime.timestamp * 1000) else null
        tk.createdDate = Date(orgListing.createdDateTime.timestamp * 1000)
        tk.sellerNotes = orgListing.sellerNotes
        tk.quantity = orgListing.quantity
        tk.expirationFormat = orgListing.expirationFormat
        tk.pricePerTicket = orgListing.pricePerTicket
        tk.splitFormat = orgListing.splitFormat
        return tk
    }

    /**
     * Each event becomes one ContentValues row; an empty list skips the insert entirely.
     */
    fun saveEventData(events: List<Event>) {
        val psContentValues = java.util.ArrayList<ContentValues>()
        for (item in events) {
            psContentValues.add(item.toContentValues())
        }
        if (psContentValues.size > 0) {
            // An SQLException from the insert is caught here, so the method returns normally.
            try {
                val uri = Settings.getInstance().context.contentResolver.bulkInsert(AXSContentProvider.FLASHSEATS_EVENTS_URI, psContentValues.toTypedArray()).toString()
            } catch (e: SQLException) {
                e.message
            }

        }

    }

    fun saveListingData(listings: List<TicketListing>) {
        val psContentValues = java.util.ArrayList<ContentValues>()
        for (item in listings) {
            psContentValues.add(item.toContentValues())
        }
        if (psContentValues.size > 0) {
            try {
                val uri = Settings.getInstance().context.contentResolver.bulkInsert(AXSContentProvider.FLASHSEATS_LISTING_URI, psContentValues.toTypedArray()).toString()
            } catch (e: SQLException) {
                e.message
            }

        }
    }

    /**
     * Each offer's event is written by its own call before the offers themselves are
     * bulk-inserted.
     */
    fun saveOfferData(offers: List<Offer>) {
        val psContentValues = java.util.ArrayList<ContentValues>()
        for (item in offers) {
            psContentValues.add(item.toContentValues())
            saveEventData(arrayListOf(item.event))
        }
        if (psContentValues.size > 0) {
            try {
                val uri = Settings.getInstance().context.contentResolver.bulkInsert(AXSContentProvider.FLASHSEATS_OFFER_URI, psContentValues.toTypedArray()).toString()
            } catch (e: SQLException) {
                e.message
            }

        }
    }

    /**
     * For each order, its tickets (and their listings) and its event are written first, then all
     * orders are bulk-inserted at the end.
     */
    fun saveOrderData(orders: List<Order>) {
        val psContentValues = java.util.ArrayList<ContentValues>()
        for (item in orders) {
            psContentValues.add(item.toContentValues())
            saveTicketData(item.tickets)
            saveEventData(arrayListOf(item.event))
        }
        if (psContentValues.size > 0) {
            try {
                val uri = Settings.getInstance().context.contentResolver.bulkInsert(AXSContentProvider.FLASHSEATS_ORDER_URI, psContentValues.toTypedArray()).toString()
            } catch (e: SQLException) {
                e.message
            }

        }
    }

    /**
     * Tickets without an offerListing are still saved but add no listing.
     */
    fun saveTicketData(tickets: List<Ticket>) {
        val psContentValues = java.util.ArrayList<ContentValues>()
        val listings = ArrayList<TicketListing>()
        for (item in tickets) {
            psContentValues.add(item.toContentValues())
            if (item.offerListing != null)listings.add(mapToTicketListing(item))

        }
        // Listings are inserted before the tickets that refer to them; an empty list is a no-op in
        // saveListingData.
        saveListingData(listings)
        if (psContentValues.size > 0) {
            try {
                val uri = Settings.getInstance().context.contentResolver.bulkInsert(AXSContentProvider.FLASHSEATS_TICKET_URI, psContentValues.toTypedArray()).toString()
            } catch (e: SQLException) {
                e.message
            }

        }
    }

    /**
     * Changes the state on the caller's own object, then writes that ticket through
     * saveTicketData.
     */
    fun setTicketState(ticket: Ticket, state: FSTicketState) {
        ticket.state = state
        saveTicketData(arrayListOf(ticket))
    }

    // SELECT
    fun getOffers(selection: String?, vararg args: String): ArrayList<Offer> {
        // The selection may hold ? placeholders filled from args; a null selection returns every
        // offer.
        val data = ArrayList<Offer>()
        Settings.getInstance().context.contentResolver.apply {

            val cursor = query(AXSContentProvider.FLASHSEATS_OFFER_URI, FlashSeatsOfferDB.PROJECTION_ALL, selection, args, null)

            while (cursor != null && cursor.moveToNext()) {
                val offer = Offer(cursor)
                // Each row runs a separate event query by its event_id; if no event matches,
                // offer.event keeps whatever Offer(cursor) gave it.
                val events = getEvents(arrayListOf(cursor.getString(cursor.getColumnIndex("event_id"))))
                if (events.size > 0) {
                    offer.event = (events.get(0))
                }
                data.add(offer)
            }
            // The cursor is closed only after every row has been read.
            cursor?.close()
        }

        return data
    }

    /**
     * Filters by the given member id; 0 means no member filter.
     */
    fun getOrders(memberId: Long): ArrayList<Order> {
        return getOrders(null, memberId)
    }

    fun getOrders(selection: String?): ArrayList<Order> {
        // Uses the signed-in user's memberId, or 0 when there is no user, which turns off the
        // member filter; a user whose memberId is null makes the !! throw.
        val memberId = if (UserManager.getInstance().user != null) UserManager.getInstance().user!!.memberId!! else 0L
        return getOrders(selection, memberId)
    }

    // SELECT
    fun getOrders(selection: String?, memberId: Long, vararg args: String): ArrayList<Order> {
        // A local copy of selection, so the member clause can be appended to it.
        var selection: String? = selection

        if (memberId != 0L) {
            // Example: selection "order_id = ?" with memberId 42 becomes "order_id = ? AND
            // member_id = '42'"; with a null selection it is just " member_id = '42'".
            selection = (if (selection != null) selection + " AND " else "") + String.format(" %s = '%s'", "member_id", memberId)
        }

        val data = ArrayList<Order>()
        Settings.getInstance().context.contentResolver.apply {

            // args fill only the placeholders from the caller's selection; the member clause has
            // none.
            val cursor = query(AXSContentProvider.FLASHSEATS_ORDER_URI, FlashSeatsOrderDB.PROJECTION_ALL, selection, args, null)

            while (cursor != null && cursor.moveToNext()) {
                val order = Order(cursor)

                // The ticket_ids column holds a JSON array of strings; the TypeToken gives Gson
                // the generic List<String> type, which plain class objects cannot carry.
                val ids: List<String> = ResourceManager.getInstance().gsonInstance.fromJson(
                    cursor.getString(cursor.getColumnIndex("ticket_ids")), (object : TypeToken<List<String>>() {}).getType()
                )

                // Each order runs its own ticket query, so reading N orders issues at least 2N
                // further queries.
                order.tickets = getTickets(ids)

                val events = getEvents(arrayListOf(cursor.getString(cursor.getColumnIndex("event_id"))))
                if (events.size > 0) {
                    order.event = (events.get(0))
                }
                data.add(order)
            }
            cursor?.close()
        }

        return data
    }

    // SELECT
    private fun getListings(selection: String?): ArrayList<TicketListing> {
        val data = ArrayList<TicketListing>()
        Settings.getInstance().context.contentResolver.apply {
            // No arguments are bound, so the selection must already be complete, as built by
            // getListings(listingIds).
            val cursor = query(AXSContentProvider.FLASHSEATS_LISTING_URI, FlashSeatsListingDB.PROJECTION_ALL, selection, null, null)
            while (cursor != null && cursor.moveToNext()) {
                data.add(TicketListing(cursor))
            }
            cursor?.close()
        }
        return data
    }

    // SELECT
    fun getEvents(selection: String): ArrayList<Event> {
        // The selection is used as given with no bound arguments; getEvents(eventIds) builds one.
        val data = ArrayList<Event>()
        Settings.getInstance().context.contentResolver.apply {
            val cursor = query(AXSContentProvider.FLASHSEATS_EVENTS_URI, FlashSeatsEventDB.PROJECTION_ALL, selection, null, null)
            while (cursor != null && cursor.moveToNext()) {
                data.add(Event(cursor))
            }
            cursor?.close()
        }
        return data
    }

    // SELECT
    fun getTickets(selection: String): ArrayList<Ticket> {
        val data = ArrayList<Ticket>()
        // Unlike the other readers, this one queries the resolver directly instead of inside an
        // apply block.
        val cursor = Settings.getInstance().context.contentResolver.query(AXSContentProvider.FLASHSEATS_TICKET_URI, FlashSeatsTicketDB.PROJECTION_ALL, selection, null, null)
        // A null or empty cursor leaves the list empty, but the cursor is still closed below.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                data.add(Ticket(cursor))
            }
        }
        cursor?.close()
        return data
    }

    fun getTickets(ticketIds: List<String>): ArrayList<Ticket> {
        // The string ids are joined into a ticket_id IN clause with no state filter, unlike
        // getTickets(ticketIds, state).
        val in_tickets = String.format("%s in (%s)", "ticket_id", ArrayUtils.ArrayToDelimitedString(ticketIds.toTypedArray(), ",", true))
        return getTickets(in_tickets)
    }

}
