/*
 * Gson-mapped holder that writes a context id and a barcode list under "contextId" and "barcodes";
 * both fields are final and set only by the constructor.
 */
package com.belrelia.sdk.core.convert_tickets.models.conversion;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ConvertTicketsPayload {


    @SerializedName("contextId")
    private final String contextId;
    @SerializedName("barcodes")
    private final List<String> barcodes;

    public ConvertTicketsPayload(String contextId, List<String> barcodes) {
        this.contextId = contextId;
        this.barcodes = barcodes;    }
}
