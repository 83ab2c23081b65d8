/*
 * Sets a barcode view's symbol and color from a barcode box, with one handler for format and data
 * together and one for color.
 */
package com.calreren.sdk.ui

import app.core.BarcodeBox
import app.layout.BarcodeBox as BarcodeBoxImpl
import app.util.HexColor
import com.calreren.sdk.box.JGOBarcodeFormat
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object BarcodeBindings : (JGOViewBindings.BindingScope<BarcodeBox, BarcodeBoxImpl>) -> Unit {

    override fun invoke(binder: JGOViewBindings.BindingScope<BarcodeBox, BarcodeBoxImpl>) {
        binder.on(
            JGONodeAttributeKey.BARCODEBOX_FORMAT,
            JGONodeAttributeKey.BARCODEBOX_DATA,
        ) { bind, linkedBox ->
            bind.setBarcode(
                JGOBarcodeFormat.values().firstOrNull {
                    // Format matches a format's jsonValue ignoring case, so "qr" finds QR; a null
                    // or unmatched format falls back to QR, and null data draws an empty string.
                    it.jsonValue.equals(linkedBox.format.value, ignoreCase = true)
                } ?: JGOBarcodeFormat.QR,
                linkedBox.data.value ?: "",
            )
        }
        // An unparsable or missing color draws the barcode in black.
        binder.on(JGONodeAttributeKey.BOX_COLOR) { bind, linkedBox ->
            bind.setBarcodeColor(HexColor.parseOrNull(linkedBox.color.value) ?: HexColor.BLACK)
        }
    }
}
