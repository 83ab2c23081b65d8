/*
 * Immutable map key that pairs a name with a Kotlin class. Two keys are equal only when both the
 * names and the classes are equal. hashCode combines the same two fields, so equal keys hash
 * alike, as ServiceDelegate's HashMap lookups need.
 */
package com.belrelia.sdk.ui.base.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceLocatorKey {
    @NotNull
    private final String name;
    @NotNull
    private final KClass<? extends Object> clazz;

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof ServiceLocatorKey && Intrinsics.areEqual(this.name, ((ServiceLocatorKey)obj).name) && Intrinsics.areEqual(this.clazz, ((ServiceLocatorKey)obj).clazz);
    }

    @NotNull
    public final KClass<? extends Object> getClazz() {
        return this.clazz;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Both equality fields go into the hash, so equal keys always match; multiplying the
        // name's hash by 31 may overflow, which just wraps in int arithmetic.
        return this.clazz.hashCode() + this.name.hashCode() * 31;
    }

    public ServiceLocatorKey(@NotNull String name, @NotNull KClass<? extends Object> clazz) {
        super();
        this.name = name;
        this.clazz = clazz;
    }
}
