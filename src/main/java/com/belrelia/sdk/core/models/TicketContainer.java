package com.belrelia.sdk.core.models;

/** A legacy model that stands for one seat. */
public interface TicketContainer {
    String getId();

    String getSection();

    String getRow();

    String getSeat();

    String getSectionPriceCodeDescription();

    boolean isAvailable();
}
