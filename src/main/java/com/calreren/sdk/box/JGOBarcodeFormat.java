/*
 * Lists the barcode symbologies the SDK knows, each paired with the lowercase, hyphenated string
 * used for it in JSON; getJsonValue returns that string, e.g. CODE_128 gives "code-128".
 */
package com.calreren.sdk.box;

import kotlin.jvm.internal.DefaultConstructorMarker;


public enum JGOBarcodeFormat {
    QR("qr"),
    CODE_39("code-39"),
    CODE_93("code-93"),
    CODE_128("code-128"),
    UPC_A("upc-a"),
    UPC_E("upc-e"),
    ITF("itf"),
    EAN_8("ean-8"),
    EAN_13("ean-13"),
    PDF_417("pdf-417"),
    CODABAR("codabar"),
    DATA_MATRIX("data-matrix"),
    AZTEC("aztec");

    public static final BarcodeFormatCompanion Companion = new BarcodeFormatCompanion(null);
    /**
     * Fixed per constant at construction, and different for every constant.
     */
    private final String jsonValue;

    JGOBarcodeFormat(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public final String getJsonValue() {
        return jsonValue;
    }

    public static final class BarcodeFormatCompanion {
        public BarcodeFormatCompanion(DefaultConstructorMarker marker) {
        }
    }
}
