/*
 * Holds one ticket's data and sorts tickets by section, then row, then seat. Integer codes become
 * enum values through parse functions that return Unknown for any code not listed. Refund has its
 * own status enum, where several codes can map to one value.
 */
package com.belrelia.sdk.core.models

data class AXSTicket (
		val id: String,
		val barcode: String?,
		val renderedBarcode: String?,
		val barcodeCustomerName: String?,            // name of the customer associated with the barcode
		val status: Status,
		val section: String,
		val row: String?,
		val seat: String,
		val isDeliveryDelayed: Boolean,
		val isFlashSeat: Boolean,
		val isETicket: Boolean,
		val name: String,
		val isGA: Boolean,
		val description: String?,
		val canSell: Boolean,
		val canTransfer: Boolean,
		val canForward: Boolean,
		val entranceInfo: String?,
		val seatInfo: String?,
		val seatInfo2: String?,
		val flashBarcode: String?,
		val lastScannedDate: AXSTime,
		val isBarcodeValid: Boolean,
		val seatAttributes: String?,
		val priceCode: String?,
		val rowPrintDescription: String?,
		val sectionPrintDescription: String?,
		val neighborhood: String?,
		val fulfillmentId: String?,
		val minPrice: Double?,
		val maxPrice: Double?,
		val number: Long?,
		val seatId: String?,
		val primarySeatId: String?,
		val forwardedTo: AXSTransferRecipient?,
		val listing: AXSOfferListing?,
		val primaryOrderId: String?,
		val transferStartDate: AXSTime,
		val listingStartDate: AXSTime,
		val refund: Refund?,
		val itemPrice: Double?,
): Comparable<AXSTicket> {
	/**
	 * Matches case-insensitively anywhere in the price code, so "GA-Vip" yields true. A null
	 * priceCode yields false.
	 */
	val isVip: Boolean get() = priceCode?.lowercase()?.contains("vip") == true

	override fun compareTo(other: AXSTicket): Int =
		if (section != other.section) section.compareTo(other.section) else when {
			// Within the same section, a ticket with no row sorts before any ticket with a row.
			row == null && other.row != null -> -1
			row != null && other.row == null -> 1
			// Rows compare as strings, so "10" sorts before "9". Equal rows, or two null rows,
			// fall through to the seat comparison.
			row != null && row != other.row -> row.compareTo(other.row!!)
			else -> {
				// numeric seats compare by value, others alphabetically
				val seat = this.seat.toIntOrNull()
				val otherSeat = other.seat.toIntOrNull()
				// Seats "9" and "10" sort numerically, 9 first. If either seat is not a number,
				// both compare as strings, so "5" versus "A" is decided by characters.
				if (seat != null && otherSeat != null) seat.compareTo(otherSeat) else this.seat.compareTo(other.seat)
			}
		}

	enum class Status(internal val code: Int) {
		Unknown(-1),
		Unavailable(0),
		Available(1),
		Shared(2),
		ShareReceived(3),
		Revoked(4),
		Forwarded(12),
		ForwardReceived(13),
		Redeemed(14),
		Listed(15),
		;
		/**
		 * Revoked counts as available.
		 */
		val isAvailable get() : Boolean = this == Available || this == Revoked
		val isShared get() : Boolean = this == Shared || this == ShareReceived

		companion object {
			/**
			 * An unlisted code such as 5 returns Unknown.
			 */
			fun parse(code: Int) = entries.firstOrNull { it.code == code } ?: Unknown
		}
	}

	data class Refund(val status: Status, val code: Int, val deadline: AXSTime, val allowRefund: Boolean, val allowDonate: Boolean){
		enum class Status(private vararg val codes: Int) {
			Unknown(0),
			Available(1),
			Pending(2, 3),
			Error(4),
			Donated(5, 6, 8),
			Refunded(7),
			;
			companion object {
				/**
				 * Code 3 returns Pending and 8 returns Donated. Codes not listed return Unknown.
				 */
				fun parse(code: Int) = entries.firstOrNull { it.codes.contains(code) } ?: Unknown
			}
		}
	}
}
