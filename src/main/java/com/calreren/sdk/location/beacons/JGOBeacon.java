/*
 * Models a beacon fence identified by uuid, major and minor numbers plus a position, on top of the
 * shared fence fields. Equality and hashing fold the uuid's letter case the same way, so they stay
 * consistent, and getJgoBeaconIdentifier builds a lowercase string key from the same three
 * identifying values.
 */
package com.calreren.sdk.location.beacons;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.location.fences.JGOFence;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class JGOBeacon extends JGOFence {
    public static final int $stable = 8;
    public static final int INVALID_INT = Integer.MIN_VALUE;
    private static final long serialVersionUID = 1L;
    public static final JGOBeacon.Companion Companion = new JGOBeacon.Companion(null);
    public int major;
    public int minor;
    public JGOPoint position;
    public String uuid;

    @Override
    public boolean equals(Object other) {
        // Compares only the beacon's own fields, not inherited ones such as label or fenceId;
        // uuids that differ only in letter case are equal, and position uses null-safe equality.
        if (other instanceof JGOBeacon) {
            JGOBeacon beacon = (JGOBeacon) other;
            return major == beacon.major
                    && minor == beacon.minor
                    && StringsKt.equals(uuid, beacon.uuid, true)
                    && Intrinsics.areEqual(position, beacon.position);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only fields compared by equals; the uuid is folded per character to ignore case.
        int result = 31 * major + minor;
        if (uuid != null) {
            for (int i = 0; i < uuid.length(); i++) {
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(uuid.charAt(i)));
            }
        }
        return result;
    }

    public final String getJgoBeaconIdentifier() {
        // A null uuid adds nothing; with uuid "AB-1", major 3 and minor 12 the result is
        // "ab-1312", with no separator between the parts.
        String lowerUuid = uuid == null ? "" : uuid.toLowerCase(Locale.ROOT);
        return new StringBuilder()
                .append(lowerUuid)
                .append(major)
                .append(minor)
                .toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
