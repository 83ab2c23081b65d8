/*
 * Draws ticket barcodes with ZXing and turns each bit matrix into an Android Bitmap through
 * toBitmap. generateMobileIdQR builds a byte payload from the seat reference, the current time in
 * ticks, a digest that also covers the event id, and a client id from the provider. It then
 * encodes that payload in Base64 and draws it as a 400 by 400 QR. generateTicketQR and
 * generateSeatBarcode draw caller text as a QR or as a 224 by 32 Code 128 strip, both with zero
 * margin. Because the payload includes the clock, two calls for the same seat can give different
 * data.
 */
package com.belrelia.sdk.core.utils;

import lombok.SneakyThrows;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

public final class BarcodeGenerator {
    private static final int BARCODE_MARGINS = 0;
    private static final int TICKET_QR_BARCODE_SIZE = 400;
    private static final int TICKET_SEAT_BARCODE_WIDTH = 224;
    private static final int TICKET_SEAT_BARCODE_HEIGHT = 32;
    /**
     * Added to milliseconds times 10_000, this gives the same tick count as
     * DateUtils.getTicksForCurrentDate, with 10_000 ticks per millisecond.
     */
    private static final long TICKS_AT_EPOCH = 621_355_968_000_000_000L;
    public static final Companion Companion = new Companion();

    /**
     * The provider is called once per mobile ID payload, so the client id is read fresh each time
     * rather than stored.
     */
    private final Function0<Integer> shortClientIdProvider;

    public BarcodeGenerator(Function0<Integer> shortClientIdProvider) {
        this.shortClientIdProvider = shortClientIdProvider;
    }

    private Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int[] pixels = new int[width * height];

        int pixelIndex;
        int colorBlack = 0xFF000000;
        int colorWhite = 0xFFFFFFFF;
        for (int y = 0; y < height; y++) {
            pixelIndex = y * width;
            for (int x = 0; x < width; x++) {
                // Pixels are filled row by row, so pixel (x, y) sits at y * width + x; for example
                // (3, 2) in a 400-wide matrix is at index 803. Set bits draw black and clear bits
                // draw white.
                pixels[pixelIndex + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private String generateMobileIdData(long eventId, long externalSeatRef) {
        byte[] mobileTicketData = null;

        int shortClientId = shortClientIdProvider.invoke();
        long ticksForCurrentDate = TICKS_AT_EPOCH + System.currentTimeMillis() * 10_000;

        // ByteBuffer writes big-endian, so reversing first stores each value low byte first. An
        // eventId of 1 is written as 01 followed by seven zero bytes.
        long reversedEventId = Long.reverseBytes(eventId);
        long reversedExternalSeatRef = Long.reverseBytes(externalSeatRef);
        long reversedTicksForCurrentDate = Long.reverseBytes(ticksForCurrentDate);
        int reversedShortClientId = Integer.reverseBytes(shortClientId);

        // The buffer is 24 bytes, three longs of 8 bytes each, hashed to a 16-byte MD5 digest. The
        // event id reaches the payload only through this digest.
        ByteBuffer bufferMd5 = ByteBuffer.allocate(24);
        bufferMd5.putLong(reversedEventId);
        bufferMd5.putLong(reversedExternalSeatRef);
        bufferMd5.putLong(reversedTicksForCurrentDate);

        byte[] md5Buffer = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md5Buffer = md.digest(bufferMd5.array());
        } catch (NoSuchAlgorithmException ignored) {
        }

        if (md5Buffer != null) {
            // The last 4 bytes of the 40-byte buffer stay zero
            ByteBuffer bufferMid = ByteBuffer.allocate(40);

            // The layout is seat reference (8 bytes), ticks (8), digest (16) and client id (4), 36
            // bytes in all.
            bufferMid.putLong(reversedExternalSeatRef);
            bufferMid.putLong(reversedTicksForCurrentDate);
            bufferMid.put(md5Buffer);
            bufferMid.putInt(reversedShortClientId);

            mobileTicketData = bufferMid.array();
        }

        // With NO_WRAP, the 40 bytes encode to a single 56-character Base64 line.
        return android.util.Base64.encodeToString(mobileTicketData, Base64.NO_WRAP);
    }

    public Bitmap generateMobileIdQR(long eventId, long externalSeatRef) {
        String data = this.generateMobileIdData(eventId, externalSeatRef);
        Bitmap qr = null;

        // A QR is made only for non-null data that passes the StringsKt.L check. Otherwise null is
        // returned.
        if (data != null && !StringsKt.isBlank(data)) {
            qr = generateTicketQR(data);
        }

        return qr;
    }

    @SneakyThrows
    public Bitmap generateTicketQR(String data) {
        MultiFormatWriter writer = new MultiFormatWriter();
        // SneakyThrows lets ZXing's checked WriterException escape without a throws clause. The
        // hint map sets the quiet zone to BARCODE_MARGINS.
        BitMatrix matrix = writer.encode(data, BarcodeFormat.QR_CODE, TICKET_QR_BARCODE_SIZE, TICKET_QR_BARCODE_SIZE, MapsKt.mapOf(new Pair<>(EncodeHintType.MARGIN, BARCODE_MARGINS)));

        return toBitmap(matrix);
    }

    @SneakyThrows
    public Bitmap generateSeatBarcode(String data) {
        MultiFormatWriter writer = new MultiFormatWriter();
        // Code 128 draws the caller's text as given, at the same zero margin as the QR.
        BitMatrix matrix = writer.encode(data, BarcodeFormat.CODE_128, TICKET_SEAT_BARCODE_WIDTH, TICKET_SEAT_BARCODE_HEIGHT, MapsKt.mapOf(new Pair<>(EncodeHintType.MARGIN, BARCODE_MARGINS)));

        return toBitmap(matrix);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
