package com.belrelia.sdk.ui.enums;

/** The phases of the find-tickets wizard; a phase's value is its position (NONE before any). */
@Deprecated
public enum WizardType {
    NONE,
    QUANTITY,
    PRICERANGE,
    SECTION;

    /** The phase with this value; NONE for an unknown one. */
    public static WizardType getValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : NONE;
    }
}
