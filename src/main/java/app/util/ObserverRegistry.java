/*
 * Holds a set of observers in an atomic reference, starting from the empty set.
 */
package app.util;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptySet;

public final class ObserverRegistry<ObserverT> {
    public final AtomicReference<Set<ObserverT>> observers = new AtomicReference(EmptySet.INSTANCE);
}
