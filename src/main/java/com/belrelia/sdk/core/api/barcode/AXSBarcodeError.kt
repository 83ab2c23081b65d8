package com.belrelia.sdk.core.api.barcode

/** Why a barcode could not be made. */
enum class AXSBarcodeError {
    /** The user has not yet agreed to the entry terms shown before the barcode. */
    MissingCovidAgreement,
    Unknown
}
