/*
 * Models a resale offer listing: per-ticket price, notes, creation and expiry times, plus how it
 * expires and how tickets may be split. ExpirationFormat pairs each numeric code with a function
 * that turns the current time and the event start into an expiry time. SplitFormat maps numeric
 * codes to split rules. Equality is by id alone, replacing the data-class default.
 */
package com.belrelia.sdk.core.models

import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException

data class AXSOfferListing(
    val id: String,
    val pricePerTicket: Float,
    val created: AXSTime,
    val notes: String?,
    val expires: AXSTime,
    val expirationFormat: ExpirationFormat,
    val splitFormat: SplitFormat
) {

    /**
     * Every converter is given both times, but each entry uses only one of them; toDate simply
     * invokes it.
     */
    enum class ExpirationFormat(val code: Int, private val timeConverter: (now: AXSTime, eventStart: AXSTime) -> AXSTime) {
        /**
         * Unknown is also what parse returns for an unrecognised code, so such listings expire one
         * week before the event start.
         */
        Unknown(-1, { _: AXSTime, eventStart: AXSTime -> calculateExpirationTime(eventStart, Calendar.WEEK_OF_YEAR, -1) }),
        OneDayFromNow(
            1,
            { now: AXSTime, _: AXSTime -> calculateExpirationTime(now, Calendar.DATE, 1) }),
        OneWeekFromNow(
            4,
            { now: AXSTime, _: AXSTime -> calculateExpirationTime(now, Calendar.WEEK_OF_YEAR, 1) }),
        OneDayBeforeEvent(
            5,
            { _: AXSTime, eventStart: AXSTime ->
                calculateExpirationTime(
                    eventStart,
                    Calendar.DATE,
                    -1
                )
            }),
        /**
         * Calendar.HOUR moves the time by exactly one hour here, so an event starting at 20:00
         * yields 19:00.
         */
        OneHourBeforeEvent(
            6,
            { _: AXSTime, eventStart: AXSTime ->
                calculateExpirationTime(
                    eventStart,
                    Calendar.HOUR,
                    -1
                )
            }),
        AtEventStartTime(8, { _: AXSTime, eventStart: AXSTime -> eventStart }),
        OneHourAfterEventStart(
            9,
            { _: AXSTime, eventStart: AXSTime ->
                calculateExpirationTime(
                    eventStart,
                    Calendar.HOUR,
                    1
                )
            });

        fun toDate(now: AXSTime, eventStart: AXSTime): AXSTime = timeConverter(now, eventStart)

        companion object {

            // Applies amount units of the Calendar field to a fresh Calendar in the default time
            // zone, leaving fromDate untouched; a null date passes through as an AXSTime holding
            // null.
            private fun calculateExpirationTime(
                fromDate: AXSTime,
                field: Int,
                amount: Int
            ): AXSTime {
                return AXSTime(fromDate.date?.let {
                    Calendar.getInstance().apply {
                        time = it
                        add(field, amount)
                    }.time
                })
            }

            // Linear scan over values(); an unlisted code such as 2 or 7 returns Unknown instead
            // of failing.
            fun parse(code: Int): ExpirationFormat {
                for (format in values()) {
                    if (format.code == code) {
                        return format
                    }
                }
                return Unknown
            }
        }
    }

    enum class SplitFormat(val code: Int) {
        AllTogether(1),
        OnlyEven(2),
        SpecificQuantity(3),
        AnyNumber(4);

        companion object {
            /**
             * Unlike ExpirationFormat.parse, an unmatched code such as 0 or 5 throws
             * NoSuchElementException, so callers must check codes first.
             */
            fun parse(code: Int): SplitFormat {
                for (format in values()) {
                    if (format.code == code) {
                        return format
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }

    /**
     * Two listings with the same id but a different price or notes compare equal; any non-listing
     * falls back to reference equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AXSOfferListing) {
            id == other.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes only id to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Prints every constructor property by name.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("AXSOfferListing(id=")
            .append(id)
            .append(", pricePerTicket=")
            .append(pricePerTicket)
            .append(", created=")
            .append(created)
            .append(", notes=")
            .append(notes)
            .append(", expires=")
            .append(expires)
            .append(", expirationFormat=")
            .append(expirationFormat)
            .append(", splitFormat=")
            .append(splitFormat)
            .append(")")
        return stringBuilder.toString()
    }
}
