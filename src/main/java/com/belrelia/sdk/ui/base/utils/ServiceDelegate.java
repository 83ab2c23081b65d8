/*
 * Property delegate that creates a service lazily and caches it in a shared map keyed by name and
 * class. Each read locks the supplied sync object and looks up the key. On a miss, it calls the
 * factory and stores the result, so delegates that share both the map and the lock get one
 * instance per key.
 */
package com.belrelia.sdk.ui.base.utils;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceDelegate<T> implements ReadOnlyProperty<Object, T> {
    private final ServiceLocatorKey mapKey;
    private final HashMap<ServiceLocatorKey, Object> services;
    private final Function0<T> factory;
    private final Object sync;

    @Nullable
    @Override
    public T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        // Locking the shared object, not this delegate, makes creation one-at-a-time across every
        // delegate that uses the same map and lock.
        Object lock = this.sync;
        synchronized (lock) {
            Object value = this.services.get(this.mapKey);
            if (!(value instanceof Object)) {
                value = null;
            }

            Object result = value;
            // A null factory result is stored, but a null entry counts as a miss, so the factory
            // runs again on the next read.
            if (result == null) {
                value = this.factory.invoke();
                this.services.put(this.mapKey, value);
            }

            return (T)value;
        }
    }

    public ServiceDelegate(@Nullable String name, @NotNull KClass<T> clazz, @NotNull HashMap<ServiceLocatorKey, Object> services, @NotNull Function0<? extends T> factory, @NotNull Object sync) {
        super();
        this.services = services;
        this.factory = (Function0<T>) factory;
        this.sync = sync;
        // A null name becomes the same key as an empty name for the same class.
        this.mapKey = new ServiceLocatorKey(name == null ? "" : name, clazz);
    }

    // Default-argument constructor: bit 0 of the mask replaces the name with null
    public ServiceDelegate(String name, KClass clazz, HashMap services, Function0 factory, Object sync, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, clazz, services, factory, sync);
    }
}
