/*
 * Turns tickets, orders and Flash users into barcode bitmaps, each wrapped in an AXSResult holding
 * either a bitmap or an AXSBarcodeError. Every public QR method first asks CovidManager whether an
 * agreement is still needed and returns MissingCovidAgreement before generating anything; every
 * other failure becomes Unknown. Collaborators come from provider lambdas invoked on each call.
 * Both public mobile ID paths end in the private overload, which passes the two ids to
 * BarcodeGenerator.
 */
package com.belrelia.sdk.core.api.barcode

import android.graphics.Bitmap
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSResult
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.utils.BarcodeGenerator
import com.belrelia.sdk.core.utils.covid.CovidManager

class BarcodeRepository(
    private val userRepositoryProvider: () -> UserRepository,
    private val covidManagerProvider: () -> CovidManager,
    private val barcodeGeneratorProvider: () -> BarcodeGenerator
) {
    fun generateETicketQR(
        ticket: AXSTicket,
        order: AXSOrder
    ): AXSResult<Bitmap, AXSBarcodeError> {
        // The agreement check runs before the barcode null check, so an order that needs agreement
        // reports MissingCovidAgreement even when the ticket has no barcode.
        if (covidManagerProvider.invoke().shouldShowCovidAgreement(order)) return AXSResult(
            error = AXSBarcodeError.MissingCovidAgreement
        )

        ticket.barcode?.let { barcode ->
            barcodeGeneratorProvider.invoke().generateTicketQR(barcode)?.let { qrCode ->
                return AXSResult(data = qrCode)
            }
        }
        return AXSResult(error = AXSBarcodeError.Unknown)
    }

    fun generateMobileIdQR(
        order: AXSOrder
    ): AXSResult<Bitmap, AXSBarcodeError> {
        // Only Flash orders carry mobile ids here, so any other system gets Unknown without
        // consulting CovidManager.
        if (order.system != AXSOrder.System.Flash) {
            return AXSResult(error = AXSBarcodeError.Unknown)
        }

        if (covidManagerProvider.invoke().shouldShowCovidAgreement(order)) return AXSResult(
            error = AXSBarcodeError.MissingCovidAgreement
        )

        val memberId = order.memberId
        val mobileId = order.mobileId

        return if (memberId != null && mobileId != null) generateMobileIdQR(memberId, mobileId)
        else AXSResult(error = AXSBarcodeError.Unknown)
    }

    fun generateMobileIdQR(
        user: User? = null
    ): AXSResult<Bitmap, AXSBarcodeError> {
        // An explicit user takes priority; with null, the default Flash user is used, and if that
        // is also null the result is Unknown.
        val flashUser: User? = user ?: userRepositoryProvider.invoke().defaultFlashUser

        return flashUser?.let {
            if (covidManagerProvider.invoke().shouldShowCovidAgreement(it)) return AXSResult(
                error = AXSBarcodeError.MissingCovidAgreement
            )
            generateMobileIdQR(it.memberId, it.mobileId)
        } ?: AXSResult(error = AXSBarcodeError.Unknown)
    }

    private fun generateMobileIdQR(
        memberId: Long,
        mobileId: Long
    ): AXSResult<Bitmap, AXSBarcodeError> {
        return barcodeGeneratorProvider.invoke().generateMobileIdQR(memberId, mobileId)
            ?.let { AXSResult(data = it) }
            ?: AXSResult(error = AXSBarcodeError.Unknown)
    }

    fun generateDigitalSeatBarcode(barcode: String?): Bitmap? {
        return barcode?.let { barcodeGeneratorProvider.invoke().generateSeatBarcode(it) }
    }

}
