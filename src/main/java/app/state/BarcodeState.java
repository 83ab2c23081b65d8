/*
 * Holds a barcode box's format, text and colour as Compose snapshot state for a
 * BarcodeBoxContainer target, on top of the common box properties of BaseComponentState. Until
 * setBarcode runs, the box holds the QR format with empty text. The colour starts transparent.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOBarcodeFormat;

import app.layout.BarcodeBox;
import app.layout.BarcodeBoxContainer;
import app.util.HexColor;

import androidx.compose.runtime.MutableState;

public final class BarcodeState extends BaseComponentState<BarcodeBoxContainer> implements BarcodeBox {
    public final MutableState<JGOBarcodeFormat> format = SnapshotStateKt.mutableStateOf(JGOBarcodeFormat.QR, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<HexColor> color;

    public BarcodeState(BarcodeBoxContainer target) {
        super(target);
        color = SnapshotStateKt.mutableStateOf(HexColor.TRANSPARENT, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setBarcode(JGOBarcodeFormat format, String text) {
        this.format.setValue(format);
        this.text.setValue(text);
    }

    @Override
    public void setBarcodeColor(HexColor color) {
        this.color.setValue(color);
    }
}
