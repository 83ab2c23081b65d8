/*
 * Gathers stateless static helpers: copying bytes from a ktor Buffer into an Output segment by
 * segment, splitting query parameters into a ParametersBuilder, building timeout and EOF
 * exceptions, sizing and picking Bitmap configs, turning hex codes into color ints, and converting
 * plain values to and from kotlinx.serialization JSON trees. The JSON helpers recurse into each
 * other: toJsonElement hands Maps and Lists to mapToJsonObject and listToJsonArray, which call it
 * back per element, while jsonElementToValue undoes this through jsonObjectToMap and
 * jsonArrayToList. appendParameter relies on trimStartIndex and trimEndIndex to cut whitespace
 * around names and values.
 */
package app.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;

import io.ktor.utils.io.core.Buffer;
import io.ktor.utils.io.core.BufferPrimitivesKt;
import io.ktor.utils.io.core.Output;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.core.internal.ChunkBuffer;
import io.ktor.utils.io.core.internal.UnsafeKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.text.CharsKt;


import io.ktor.http.CodecsKt;
import io.ktor.network.sockets.SocketTimeoutException;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import io.ktor.client.features.HttpTimeout;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.ParametersBuilder;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.bridge.TimeSource;

import app.util.HexColor;
import app.util.Timestamp;

import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

public class ConversionUtilsKt {
    public static void assertMainThread() {
        // A thread with no Looper has a null myLooper(), which also differs from the main looper,
        // so such threads fail too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(("Must be called from the main thread.").toString());
        }
    }

    public static final void transferBytes(Output output, Buffer src, int length) {
        Intrinsics.checkNotNullParameter(output, "<this>");
        Intrinsics.checkNotNullParameter(src, "src");

        // Each pass copies as many bytes as fit in the current head segment, the smaller of the
        // remaining length and its free space, and a full segment is handed back to
        // prepareWriteHead for a fresh one with at least 1 free byte; e.g. 10 bytes with 4 free
        // copy 4, then the remaining 6 into the next segment.
        ChunkBuffer segment = UnsafeKt.prepareWriteHead(output, 1, null);
        try {
            while (true) {
                int min = Math.min(length, segment.getLimit() - segment.getWritePosition());
                BufferPrimitivesKt.writeFully(segment, src, min);
                length -= min;
                if (length <= 0) {
                    break;
                }
                segment = UnsafeKt.prepareWriteHead(output, 1, segment);
            }
        } finally {
            // Running afterHeadWrite in finally commits the bytes already written to the last
            // segment even when a copy throws.
            UnsafeKt.afterHeadWrite(output, segment);
        }
    }

    public static void transferBytesDefault(Output output, Buffer src, int length, int defaultsMask) {
        // Without an explicit length, all readable bytes of the source are transferred
        if ((defaultsMask & 2) != 0) {
            // E.g. a source with read position 3 and write position 10 sends 7 bytes; only the bit
            // with value 2 in defaultsMask is consulted.
            length = src.getWritePosition() - src.getReadPosition();
        }

        transferBytes(output, src, length);
    }

    public static final SocketTimeoutException socketTimeoutException(HttpRequestData request, Throwable cause) {
        Intrinsics.checkNotNullParameter(request, "request");
        StringBuilder builder = new StringBuilder("Socket timeout has expired [url=");
        builder.append(request.getUrl());
        builder.append(", socket_timeout=");
        HttpTimeout.HttpTimeoutCapabilityConfiguration timeoutConfig = request.getCapabilityOrNull(HttpTimeout.Feature);
        // The socket timeout is read from the request's HttpTimeout capability; if the capability
        // is missing or its value is null the message says unknown, as in "socket_timeout=unknown]
        // ms".
        Object timeout = timeoutConfig != null ? timeoutConfig.getSocketTimeoutMillis() : null;
        if (timeout == null) {
            timeout = "unknown";
        }
        builder.append(timeout);
        builder.append("] ms");
        return new SocketTimeoutException(builder.toString(), cause);
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects its own receiver with IllegalArgumentException, so the
        // self case is skipped.
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    // separator is the index of the name/value separator, or -1 when the parameter has no value
    public static final void appendParameter(ParametersBuilder builder, String str, int start, int separator, int end) {
        // With no separator the trimmed range from start to end is a bare name, added with an
        // empty value list; a range that trims to nothing adds nothing.
        if (separator == -1) {
            int nameStart = trimStartIndex(start, end, str);
            int nameEnd = trimEndIndex(nameStart, end, str);
            if (nameEnd > nameStart) {
                String name;
                // Names are percent-decoded only when the builder's option encodes keys, otherwise
                // the raw trimmed substring is kept; the decoder's plus-is-space flag is false for
                // names and true for values, so '+' becomes a space only in values.
                if (builder.getUrlEncodingOption().getEncodeKey$ktor_http()) {
                    name = CodecsKt.decodeURLQueryComponent(str, nameStart, nameEnd, false, Charsets.UTF_8);
                } else {
                    name = str.substring(nameStart, nameEnd);
                    Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                }
                builder.appendAll(name, EmptyList.INSTANCE);
                return;
            }
            return;
        }

        int nameStart = trimStartIndex(start, separator, str);
        int nameEnd = trimEndIndex(nameStart, separator, str);
        // An empty name before the separator drops the whole parameter, value included.
        if (nameEnd <= nameStart) {
            return;
        }

        String name;
        if (builder.getUrlEncodingOption().getEncodeKey$ktor_http()) {
            name = CodecsKt.decodeURLQueryComponent(str, nameStart, nameEnd, false, Charsets.UTF_8);
        } else {
            name = str.substring(nameStart, nameEnd);
            Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        }
        // The value is the trimmed text after the separator and may be empty: with str " a = ",
        // start 0, separator 3 and end 5, the name trims to "a" and the value to "".
        int valueStart = trimStartIndex(separator + 1, end, str);
        int valueEnd = trimEndIndex(valueStart, end, str);

        String value;
        if (builder.getUrlEncodingOption().getEncodeValue$ktor_http()) {
            value = CodecsKt.decodeURLQueryComponent(str, valueStart, valueEnd, true, Charsets.UTF_8);
        } else {
            value = str.substring(valueStart, valueEnd);
            Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        }
        builder.append(name, value);
    }

    public static final JsonPrimitive wrapAsText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return JsonElementKt.JsonPrimitive(str);
    }

    /**
     * Always throws; the message carries both counts, e.g. "Unable to discard 8 bytes: only 3
     * available for writing", and the Void result is never produced.
     */
    public static final Void failDiscardForWriting(int count, int available) throws EOFException {
        EOFException exception = new EOFException("Unable to discard " + count + " bytes: only " + available + " available for writing");

        throw exception;
    }

    /**
     * Same as failDiscardForWriting, with the message worded for the reading side.
     */
    public static final Void failDiscardForReading(int count, int available) throws EOFException {
        EOFException exception = new EOFException("Unable to discard " + count + " bytes: only " + available + " available for reading");

        throw exception;
    }

    public static final int getAllocationSize(Bitmap bitmap) {
        // A recycled bitmap is refused up front; the message includes its size and config.
        if (!(!bitmap.isRecycled())) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }

        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e1) {
            // If getAllocationByteCount throws, the size is estimated as pixel count times bytes
            // per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 on API 26 and
            // later, 4 for any other or null config; e.g. a 100 × 50 RGB_565 bitmap gives 5000 × 2
            // = 10000 bytes.
            int width = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            int sdkInt = Build.VERSION.SDK_INT;
            return width * (config != Bitmap.Config.ALPHA_8 ? (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (sdkInt >= 26 && config == Bitmap.Config.RGBA_F16) ? 8 : 4 : 1);
        }
    }

    public static final Bitmap.Config getConfigOrDefault(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Bitmap.Config config = bitmap.getConfig();
        // A null config is reported as ARGB_8888 so callers always get a usable value.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        return config;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        // The SDK check runs first and short-circuits, so the HARDWARE constant, added in API 26,
        // is only read on devices that have it.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static final Timestamp toValueWrapper(TimeSource timeSource) {
        Intrinsics.checkNotNullParameter(timeSource, "<this>");
        return new Timestamp(timeSource.now());
    }

    public static final Timestamp evaluateWithContext(TimeSource timeSource, JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(timeSource, "<this>");

        JGOBox topBox = context.getTopBox();
        if (topBox != null) {
            // The currentTime variable of the top box's context is refreshed first when both the
            // top box and the variable exist; either being absent just skips the refresh, and the
            // returned Timestamp comes from timeSource in every case.
            JGOVariable<?> variable = topBox.params.getContext().variables.findVariable("currentTime");
            if (variable != null) {
                variable.refresh(JGONodeAttributeKey.VARIABLE_LASTVALUE, topBox, context.getTopAttributeKey());
            }
        }

        return toValueWrapper(timeSource);
    }

    public static final <K, V> Map<K, V> newLinkedHashMap() {
        return new LinkedHashMap();
    }

    // A 9-character "#RRGGBBAA" code is reordered to the "#AARRGGBB" form Color expects
    public static final int toColorInt(HexColor hexColor) {
        Intrinsics.checkNotNullParameter(hexColor, "<this>");
        String str = hexColor.getHexCode();
        // E.g. "#11223344" becomes "#44112233"; any other length, such as a 7-character "#RRGGBB",
        // goes to Color.parseColor unchanged, which throws IllegalArgumentException for text it
        // cannot read.
        if (str.length() == 9) {
            StringBuilder builder = new StringBuilder().append('#');
            String substring = str.substring(7);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            builder.append(substring);
            String substring2 = str.substring(1, 7);
            Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            builder.append(substring2);
            str = builder.toString();
        }

        return Color.parseColor(str);
    }

    public static final JsonArray listToJsonArray(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The result is presized to the list size; each element passes through toJsonElement, so
        // nested lists and maps recurse and one unsupported element fails the whole conversion.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(toJsonElement(iterator.next()));
        }

        return new JsonArray(arrayList);
    }

    public static final JsonElement toJsonElement(Object obj) {
        if (obj == null) {
            return JsonNull.INSTANCE;
        }
        if (obj instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) obj);
        }
        // Float and Double are tested before the general Number case so a NaN becomes JsonNull, as
        // JSON has no NaN; infinities still go to JsonPrimitive.
        if (obj instanceof Float) {
            Number number = (Number) obj;
            return Float.isNaN(number.floatValue()) ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(number);
        }
        if (obj instanceof Double) {
            Number number2 = (Number) obj;
            return Double.isNaN(number2.doubleValue()) ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(number2);
        }
        if (obj instanceof Number) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof String) {
            return JsonElementKt.JsonPrimitive((String) obj);
        }
        if (obj instanceof Timestamp) {
            return JsonElementKt.JsonPrimitive(((Timestamp) obj).millis);
        }
        if (obj instanceof Map) {
            return mapToJsonObject((Map) obj);
        }
        if (obj instanceof List) {
            return listToJsonArray((List) obj);
        }
        // Anything else, such as a Set or a Character, is rejected.
        throw new IllegalArgumentException("Cannot convert " + obj + " to JSON element");
    }

    public static final JsonObject mapToJsonObject(Map<?, ?> map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys are stringified with String.valueOf, so a null key becomes "null" and keys such
            // as 1 and "1" map to the same name; MapsKt.toMap keeps the later pair, so which value
            // survives follows the source map's iteration order.
            arrayList.add(new Pair(String.valueOf(entry.getKey()), toJsonElement(entry.getValue())));
        }
        return new JsonObject(MapsKt.toMap(arrayList));
    }

    public static final char toLowerAsciiChar(char c0) {
        // 'A' to 'Z' are shifted up by 32, the code of ' ', so 'G' (71) becomes 'g' (103); other
        // ASCII chars are returned as is and only non-ASCII chars reach Character.toLowerCase.
        if ('A' <= c0 && 'Z' >= c0) {
            return (char) (c0 + ' ');
        }
        boolean isAscii = false;
        if (c0 >= 0 && 127 >= c0) {
            isAscii = true;
        }
        if (isAscii) {
            return c0;
        }
        char lowerCase = Character.toLowerCase(c0);
        return lowerCase;
    }

    public static final Object jsonElementToValue(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive.isString()) {
                // A quoted primitive is returned as its text, so "true" in quotes stays a String
                // rather than becoming a Boolean.
                return jsonPrimitive.getContent();
            }
            // Non-string primitives are tried as boolean, then long, then double
            Object value = JsonElementKt.getBooleanOrNull(jsonPrimitive);
            if (value == null) {
                String content = jsonPrimitive.getContent();
                Intrinsics.checkNotNullParameter(content, "$this$toLongOrNull");
                // E.g. content 42 gives Long 42, 4.5 fails toLongOrNull and gives Double 4.5, and
                // content matching none of the three returns null.
                value = StringsKt.toLongOrNull(content, 10);
                if (value == null) {
                    value = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
                }
            }
            return value;
        }
        if (Intrinsics.areEqual(jsonElement, JsonNull.INSTANCE)) {
            return null;
        }
        if (jsonElement instanceof JsonObject) {
            return jsonObjectToMap((JsonObject) jsonElement);
        }
        if (jsonElement instanceof JsonArray) {
            return jsonArrayToList((JsonArray) jsonElement);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final List<Object> jsonArrayToList(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            arrayList.add(jsonElementToValue(iterator.next()));
        }
        return arrayList;
    }

    public static final Map<String, Object> jsonObjectToMap(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        // mapCapacity sizes the map for the entry count, and the LinkedHashMap keeps the
        // JsonObject's key order.
        Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(jsonObject.size()));
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            linkedHashMap.put(entry.getKey(), jsonElementToValue(entry.getValue()));
        }

        return linkedHashMap;
    }

    public static final Bitmap.Config safeConfig(Bitmap.Config config) {
        // Null and HARDWARE configs both become ARGB_8888; every other config is returned
        // unchanged.
        return (config == null || isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final int trimEndIndex(int start, int end, CharSequence charSequence) {
        // Moves end left over whitespace but never below start, e.g. "ab  " with start 0 and end 4
        // returns 2; an all-blank range returns start.
        while (end > start && CharsKt.isWhitespace(charSequence.charAt(end - 1))) {
            end--;
        }
        return end;
    }

    public static final int trimStartIndex(int start, int end, CharSequence charSequence) {
        // Moves start right over whitespace but never past end, e.g. "  ab" with start 0 and end 4
        // returns 2; an all-blank range returns end.
        while (start < end && CharsKt.isWhitespace(charSequence.charAt(start))) {
            start++;
        }
        return start;
    }

    public static final <T> Set<T> toUnmodifiableSet(Set<? extends T> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Collections.unmodifiableSet wraps rather than copies, so later changes to the source set
        // show through the result.
        Set<T> unmodifiableSet = Collections.unmodifiableSet(set);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(this)");
        return unmodifiableSet;
    }

    public static final long zeroIfMaxValue(long value) {
        // Only Long.MAX_VALUE maps to 0; every other value, negatives included, passes through.
        return value == Long.MAX_VALUE ? 0L : value;
    }
}
