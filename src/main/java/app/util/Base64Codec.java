/*
 * Converts between UTF-8 text and Base64 with android.util.Base64. The flag 0 is Base64.DEFAULT
 * and the flag 8 is Base64.URL_SAFE. encode2 and decode2 work on strings, and only decode2 retries
 * in URL-safe form. decodeToBytes returns the raw bytes.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;

public final class Base64Codec implements Codec {

    @Override
    public String encode2(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "data");
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // Base64.DEFAULT wraps the output into lines, so long input produces a string that
        // contains newline characters.
        byte[] encode = Base64.encode(bytes, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encode, "encode(data.toByteArray(), Base64.DEFAULT)");
        return new String(encode, charset);
    }

    @Override
    public String decode2(String str) {
        try {
            // The standard alphabet is tried first. An IllegalArgumentException, such as one
            // caused by a '-' or '_' character, sends control to the URL-safe retry.
            byte[] decode = Base64.decode(str, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decode, "decode(encodedData, Base64.DEFAULT)");
            return new String(decode, kotlin.text.Charsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not standard Base64, retry as URL-safe
            byte[] decode2 = Base64.decode(str, 8);
            // The retry above uses flag 8, Base64.URL_SAFE. If that decode also fails, its
            // IllegalArgumentException goes on to the caller.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decode2, "decode(encodedData, Base64.URL_SAFE)");
            return new String(decode2, kotlin.text.Charsets.UTF_8);
        }
    }

    @Override
    public byte[] decodeToBytes(String str) {
        // There is no URL-safe fallback here, so input that only decode2's retry would accept
        // throws IllegalArgumentException instead.
        byte[] decode = Base64.decode(str, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decode, "decode(encodedData, Base64.DEFAULT)");
        return decode;
    }
}
