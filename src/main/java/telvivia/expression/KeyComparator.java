/*
 * Orders objects by the string form of one map entry, and any object that is not a map compares as
 * the empty string.
 */
package telvivia.expression;

import java.util.Comparator;
import java.util.Map;

public final class KeyComparator<T> implements Comparator {
    public final String key;

    public KeyComparator(String key) {
        this.key = key;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A missing key or a null value becomes the text "null", and numbers compare as text, so
        // "10" sorts before "9".
        String str = obj instanceof Map ? String.valueOf(((Map) obj).get(key)) : "";

        String str2 = obj2 instanceof Map ? String.valueOf(((Map) obj2).get(key)) : "";

        return kotlin.comparisons.ComparisonsKt.compareValues(str, str2);
    }
}
