/*
 * Barcode setters (format plus content string, and a color) added to the common box properties.
 */
package app.layout;

import com.calreren.sdk.box.JGOBarcodeFormat;

import app.util.HexColor;

public interface BarcodeBox extends BaseBoxProperties {
    void setBarcode(final JGOBarcodeFormat p0, final String p1);

    void setBarcodeColor(final HexColor p0);
}
