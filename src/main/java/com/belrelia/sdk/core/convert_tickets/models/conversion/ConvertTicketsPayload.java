package com.belrelia.sdk.core.convert_tickets.models.conversion;

import java.util.List;

import xa.b_2;

@Deprecated
public class ConvertTicketsPayload {


    @b_2("contextId")
    private final String contextId;
    @b_2("barcodes")
    private final List<String> barcodes;

    /**
     * Both references are stored as given, without copying or null checks.
     */
    public ConvertTicketsPayload(String contextId, List<String> barcodes) {
        this.contextId = contextId;
        this.barcodes = barcodes;    }
}
