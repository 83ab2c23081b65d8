/*
 * Presents a list of variable name/value pairs through the full java.util.List interface while
 * refusing changes through it. Reads, searches and iteration all forward to the one wrapped list.
 * Each add, addAll, set, remove, removeAll, clear, replaceAll, retainAll and sort declared here
 * throws UnsupportedOperationException without touching that list. Iterators and sub-lists come
 * back inside Collections.unmodifiableList, so they cannot be used to change the list either.
 */
package com.calreren.sdk.network.models;


import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import com.calreren.sdk.monitor.JGOVariableValueType;



import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;

/**
 * Read-only list of variable name/value pairs; every mutating operation throws
 * {@link UnsupportedOperationException}.
 */
public final class ReadOnlyPairList implements List, KMappedMarker {
    /**
     * Holds the caller's list itself rather than a copy, so changes made by any other holder of
     * that list show through every read here.
     */
    public final List<Pair<String, JGOVariableValueType<?>>> list;

    public ReadOnlyPairList(List<? extends Pair<String, ? extends JGOVariableValueType<?>>> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The cast only widens the wildcard element type to the exact one; generics are erased, so
        // no element is checked at run time.
        this.list = (List<Pair<String, JGOVariableValueType<?>>>) (List) list;
    }

    @Override
    public void add(int i, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not a Pair answers false without asking the wrapped list; a Pair goes
        // on to the wrapped list's own search.
        if (!(o instanceof Pair)) {
            return false;
        }
        return list.contains(o);
    }

    @Override
    public Object get(int i) {
        return list.get(i);
    }

    @Override
    public final int indexOf(Object o) {
        // Same filter as contains: a non-Pair gives -1 at once, and a Pair gets the wrapped list's
        // first matching index.
        if (!(o instanceof Pair)) {
            return -1;
        }
        return list.indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Pair)) {
            return -1;
        }
        return list.lastIndexOf(o);
    }

    @Override
    public Object set(int i, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsAll(Collection elements) {
        // Unlike contains, elements pass straight to the wrapped list with no Pair filter; a null
        // collection is rejected first.
        Intrinsics.checkNotNullParameter(elements, "elements");
        return list.containsAll(elements);
    }


    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<Pair<String, JGOVariableValueType<?>>> iterator() {
        // Wrapping before iterating makes Iterator.remove throw UnsupportedOperationException, so
        // callers cannot change the list through an iterator either.
        return Collections.unmodifiableList(list).iterator();
    }

    @Override
    public ListIterator<Pair<String, JGOVariableValueType<?>>> listIterator() {
        return Collections.unmodifiableList(list).listIterator();
    }

    @Override
    public ListIterator<Pair<String, JGOVariableValueType<?>>> listIterator(int i) {
        // The start index is checked by the list, so a value outside 0 to size() fails with
        // IndexOutOfBoundsException.
        return Collections.unmodifiableList(list).listIterator(i);
    }


    @Override
    public Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }



    @Override
    public void replaceAll(java.util.function.UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }



    @Override
    public List<Pair<String, JGOVariableValueType<?>>> subList(int fromIndex, int toIndex) {
        // The sub-list is a view of the wrapped list from fromIndex inclusive to toIndex
        // exclusive, made unmodifiable so it cannot change the list. For example, subList(1, 3) on
        // five pairs shows the second and third.
        return Collections.unmodifiableList(list.subList(fromIndex, toIndex));
    }

    @Override
    public Object[] toArray() {
        // Builds the array through Kotlin's collection-to-array helper with this wrapper as the
        // source, so it reflects the wrapped list's current contents.
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }
}
