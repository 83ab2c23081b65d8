package app.util;

import java.util.TreeMap;

import kotlin.Pair;

/** A map whose String keys are looked up regardless of case */
public final class CaseInsensitiveMap<T> {
    public final TreeMap<String, T> map;

    public CaseInsensitiveMap(Iterable<? extends Pair<String, ? extends T>> items) {
        kotlin.text.StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        // CASE_INSENSITIVE_ORDER makes keys that differ only in case, such as "Key" and "KEY",
        // share one entry.
        this.map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        kotlin.collections.MapsKt.putAll(this.map, items);
    }

}
