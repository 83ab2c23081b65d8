package com.belrelia.sdk.core.convert_tickets.models.checking;

import java.util.List;

import xa.b_2;

@Deprecated
public class CheckConversionStatusPayload {

    @b_2("barcodes")
    public List<String> barcodes;

    /**
     * Keeps the caller's list reference as given; no copy or null check is made.
     */
    public CheckConversionStatusPayload(List<String> barcodes) {
        this.barcodes = barcodes;
    }
}
