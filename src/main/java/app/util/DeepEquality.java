/*
 * Compares values structurally. Lists are compared element by element in order, and Maps by size
 * and per-key value. Nested lists and maps are compared recursively, and anything else is compared
 * with null-safe equals. The branch is chosen by lhs's type: a List or Map lhs against a different
 * kind of rhs returns false, while any other lhs falls back to equals.
 */
package app.util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;


/** Provides utilities for equality by value */
public final class DeepEquality {
    /** Returns true if both objects are the same in value */
    public static final boolean deepEquals(Object lhs, Object rhs) {
        boolean lhsList = lhs instanceof List;

        if (lhsList) {
            // Checking sizes first means the pairwise loop can stop when either iterator runs out
            // without missing any extra elements.
            if (((rhs instanceof List) == false) || (((List<? extends Object>)lhs).size() != ((List<? extends Object>)rhs).size())) {return false;}
            kotlin.sequences.Sequence lhsValues = kotlin.collections.CollectionsKt.asSequence((Iterable) lhs);
            kotlin.sequences.Sequence rhsValues = kotlin.collections.CollectionsKt.asSequence((Iterable) rhs);
            kotlin.jvm.functions.Function2 transform = (a, b) -> new Pair(a, b);
            Iterator lhsIterator = ((kotlin.sequences.Sequence) lhsValues).iterator();
            Iterator rhsIterator = ((kotlin.sequences.Sequence) rhsValues).iterator();
            // compares the lists pairwise
            while (lhsIterator.hasNext() && rhsIterator.hasNext()) {
                // Each pair is compared recursively. For example, [[1],[2]] equals [[1],[2]] even
                // when the two are built from different List classes.
                Pair pair = (Pair) transform.invoke(lhsIterator.next(), rhsIterator.next());
                if (deepEquals(pair.component1(), pair.component2()) == false) {return false;}
            } return true;
        }

        else if (lhs instanceof Map) {
            if (((rhs instanceof Map) == false) || (((Map<? extends Object, ? extends Object>)lhs).size() != ((Map<? extends Object, ? extends Object>)rhs).size())) {return false;}

            Map rhsMap = (Map) rhs;
            // Only lhs entries are walked. Because the sizes are equal and every lhs key must be
            // found in rhs, rhs cannot hold extra keys. Keys are looked up with rhs's own get and
            // containsKey.
            Iterator entries = ((kotlin.sequences.Sequence) kotlin.collections.CollectionsKt.asSequence(((Map) lhs).entrySet())).iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                Object key = entry.getKey();
                // A key absent from rhs is rejected outright, even when the lhs value under it is
                // null.
                Object obj = rhsMap.get(key);
                if ((rhsMap.containsKey(key) == false) || (deepEquals(entry.getValue(), obj) == false)) {return false;}
            }

            return true;

        } else {return kotlin.jvm.internal.Intrinsics.areEqual(lhs, rhs);}
    }
}
