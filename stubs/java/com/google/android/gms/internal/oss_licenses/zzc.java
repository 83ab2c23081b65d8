// Stand-in for Play services' open-source licence entry (play-services-oss-licenses is not on Maven
// Central): one licence of the list, shown by its name.
package com.google.android.gms.internal.oss_licenses;

import java.io.Serializable;

public final class zzc implements Serializable {
    private final String name;

    public zzc(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
