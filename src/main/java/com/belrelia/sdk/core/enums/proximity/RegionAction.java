package com.belrelia.sdk.core.enums.proximity;

/** What the device did at a region, for the legacy identity manager. */
public enum RegionAction {
    Enter,
    Exit
}
