/*
 * Gson-mapped holder that writes the list given to its constructor under the JSON key "barcodes";
 * it keeps that list reference.
 */
package com.belrelia.sdk.core.convert_tickets.models.checking;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class CheckConversionStatusPayload {

    @SerializedName("barcodes")
    public List<String> barcodes;

    public CheckConversionStatusPayload(List<String> barcodes) {
        this.barcodes = barcodes;
    }
}
