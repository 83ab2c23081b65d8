/*
 * Draws the content string as a barcode bitmap of the chosen format, sized to the view.
 * renderBarcode maps the format to a ZXing format, encodes at the current view size, flips every
 * module, and copies the matrix into an ARGB bitmap set as the image. Encoding failures are
 * reported and clear the image instead. onSizeChanged re-renders on every size change, but
 * assigning content or barcodeFormat shows nothing new until renderBarcode is called again.
 * setColor works on the rendered black and white pixels through a color filter, so it can run
 * before or after rendering.
 */
package app.textfield;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.calreren.sdk.box.JGOBarcodeFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import app.interop.InteropUtilsKt;
import app.util.HexColor;
import app.utils.ConversionUtilsKt;

public final class BarcodeImageView extends AppCompatImageView {
    public String content = "";
    public JGOBarcodeFormat barcodeFormat = JGOBarcodeFormat.QR;

    public final void renderBarcode() {
        // Both sizes are 0 before the first layout, so nothing is encoded until onSizeChanged
        // supplies a real size. Blank or whitespace-only content also clears the image.
        if (getWidth() == 0 || getHeight() == 0 || StringsKt.isBlank(this.content)) {
            setImageDrawable(null);
            return;
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            BarcodeFormat format;
            switch (barcodeFormat) {
                case QR:
                    format = BarcodeFormat.QR_CODE;
                    break;
                case CODE_39:
                    format = BarcodeFormat.CODE_39;
                    break;
                case CODE_93:
                    format = BarcodeFormat.CODE_93;
                    break;
                case CODE_128:
                    format = BarcodeFormat.CODE_128;
                    break;
                case UPC_A:
                    format = BarcodeFormat.UPC_A;
                    break;
                case UPC_E:
                    format = BarcodeFormat.UPC_E;
                    break;
                case ITF:
                    format = BarcodeFormat.ITF;
                    break;
                case EAN_8:
                    format = BarcodeFormat.EAN_8;
                    break;
                case EAN_13:
                    format = BarcodeFormat.EAN_13;
                    break;
                case PDF_417:
                    format = BarcodeFormat.PDF_417;
                    break;
                case CODABAR:
                    format = BarcodeFormat.CODABAR;
                    break;
                case DATA_MATRIX:
                    format = BarcodeFormat.DATA_MATRIX;
                    break;
                case AZTEC:
                    format = BarcodeFormat.AZTEC;
                    break;
                default:
                    // Only reached for a value with no case above; it is a RuntimeException, so
                    // the last catch below reports it and clears the image.
                    throw new NoWhenBranchMatchedException();
            }
            result = writer.encode(
                    content,
                    format,
                    getWidth(),
                    getHeight()
            );
        } catch (ArrayIndexOutOfBoundsException e) {
            // Content the format cannot hold lands in the first three handlers and goes to
            // reportContentError; any other RuntimeException goes to reportError. The specific
            // runtime exceptions must come before the RuntimeException catch, or Java rejects them
            // as unreachable.
            InteropUtilsKt.reportContentError(e);
            setImageDrawable(null);
            return;
        } catch (IllegalArgumentException e) {
            InteropUtilsKt.reportContentError(e);
            setImageDrawable(null);
            return;
        } catch (WriterException e) {
            InteropUtilsKt.reportContentError(e);
            setImageDrawable(null);
            return;
        } catch (RuntimeException e) {
            InteropUtilsKt.reportError(e);
            setImageDrawable(null);
            return;
        }

        // Invert every module of the matrix.
        int width = result.getWidth();
        // Sizes come from the matrix, not the view, so the loops and the bitmap match whatever the
        // writer returned.
        int height = result.getHeight();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // After this flip the bars are unset and become white below, which setColor tints,
                // while the gaps become black and turn transparent.
                if (result.get(x, y)) {
                    result.unset(x, y);
                } else {
                    result.set(x, y);
                }
            }
        }

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: pixel (x, y) sits at y * width + x, e.g. x 3, y 2 in a 10-wide
            // matrix is index 23.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ?
                        Color.BLACK : Color.WHITE;
            }
        }

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the rows are packed with no padding.
        b.setPixels(pixels, 0, width, 0, 0, width, height);
        setImageBitmap(b);
    }

    public BarcodeImageView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change runs a full encode, since the matrix is generated at the exact view
        // size rather than scaled.
        renderBarcode();
    }

    public final void setColor(@NonNull HexColor color) {
        // The matrix scales each channel by the tint's fraction, e.g. a red of 128 multiplies the
        // pixel's red by about 0.502; the tint's own alpha is never read.
        int c = ConversionUtilsKt.toColorInt(color);
        // Tints white pixels with the color and takes alpha from the red channel,
        // so black pixels become transparent.
        float[] floats = {
                Color.red(c) / 255f, 0f, 0f, 0f, 0f,
                0f, Color.green(c) / 255f, 0f, 0f, 0f,
                0f, 0f, Color.blue(c) / 255f, 0f, 0f,
                1f, 0f, 0f, 0f, 0f,
        };
        setColorFilter(new ColorMatrixColorFilter(
                new ColorMatrix(floats)
        ));
    }
}
