/*
 * Text-encoding contract implemented by Base64Codec: encoding and decoding strings, plus decoding
 * straight to bytes.
 */
package app.util;

public interface Codec {
    String encode2(String str);

    String decode2(String str);

    byte[] decodeToBytes(String str);
}
