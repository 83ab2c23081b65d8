/*
 * Parses a URL query string into an ordered map from each non-blank key to its first value, both
 * percent-decoded with UTF-8 or with the charset named by a _charset_ parameter. Pieces are split,
 * the charset chosen, every pair decoded into a ktor parameter builder, and the grouped result
 * filtered and reduced to one value per key.
 */
package app.util;

import io.ktor.http.CodecsKt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import io.ktor.utils.io.charsets.CharsetJVMKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.interop.InteropUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import io.ktor.http.ParametersBuilder;
import kotlin.text.Charsets;

public final class QueryParser {
    /**
     * Null input gives an empty mutable map; otherwise the result is a read-only copy.
     */
    public static final Map<String, String> parseQueryString(String query) {
        if (query == null) {
            return new LinkedHashMap<>();
        } else {
            Charset defaultEncoding = Charsets.UTF_8;
            List<String> params = kotlin.text.StringsKt.split(query, new String[]{"&"}, false, 0);
            List<Pair<String, String>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(params, 10));
            for (String param : params) {
                // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c"; a piece
                // without '=' is a key with an empty value, and an empty piece from "&&" is a
                // blank key dropped later.
                String key = kotlin.text.StringsKt.substringBefore(param, "=", param);
                String value = kotlin.text.StringsKt.substringAfter(param, "=", "");
                destination.add(new Pair<>(key, value));
            }

            // An explicit _charset_ parameter overrides the default encoding
            Pair<String, String> charsetPair = null;
            // The first _charset_ pair wins, its raw undecoded value is used as the name, and the
            // pair itself still ends up in the result.
            for (Pair<String, String> pair : destination) {
                if (Intrinsics.areEqual(pair.getFirst(), "_charset_")) {
                    charsetPair = pair;
                    break;
                }
            }
            String charsetName = charsetPair == null ? null : charsetPair.getSecond();
            // An illegal or unsupported charset name, on which Charset.forName throws, falls back
            // to the default encoding.
            Charset charset;
            try {
                charset = Charset.forName(charsetName == null ? CharsetJVMKt.getName(defaultEncoding) : charsetName);
            } catch (IllegalArgumentException e) {
                charset = defaultEncoding;
            }

            ParametersBuilder builder = new ParametersBuilder();
            for (Pair<String, String> pair : destination) {
                // The false argument leaves '+' as a literal plus rather than a space.
                builder.append(CodecsKt.decodeURLQueryComponent(pair.getFirst(), 0, pair.getFirst().length(), false, charset),
                        CodecsKt.decodeURLQueryComponent(pair.getSecond(), 0, pair.getSecond().length(), false, charset));
            }

            Map<String, List<String>> decoded = InteropUtilsKt.toStringListMap(builder.build());
            Map<String, List<String>> nonBlank = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : decoded.entrySet()) {
                // Blank keys, the empty key included, are dropped here.
                if (!kotlin.text.StringsKt.isBlank(entry.getKey())) {
                    nonBlank.put(entry.getKey(), entry.getValue());
                }
            }

            Map<String, String> firstValues = new LinkedHashMap<>(MapsKt.mapCapacity(nonBlank.size()));
            for (Map.Entry<String, List<String>> entry : nonBlank.entrySet()) {
                // Repeated keys keep only their first value, so "a=1&a=2" gives a = 1.
                firstValues.put(entry.getKey(), (String) CollectionsKt.first(entry.getValue()));
            }
            return MapsKt.toMap(firstValues);
        }
    }
}
