/*
 * Gson-mapped reply holding a success flag and one status entry per barcode, read under
 * "barcodes". Each entry maps "Key" to the barcode, "TicketId" to its ticket id and "Value" to
 * whether it was converted, and all values are exposed only through getters.
 */
package com.belrelia.sdk.core.convert_tickets.models.checking;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class CheckConversionStatusResponse {

    @SerializedName("barcodes")
    private List<BarcodeStatus> statuses;
    @SerializedName("success")
    private Boolean success;

    public List<BarcodeStatus> getStatuses() {
        return statuses;
    }

    /**
     * Boxed, so this returns null rather than false when the reply has no "success" key.
     */
    public Boolean isSuccess() {
        return success;
    }


    public class BarcodeStatus {
        @SerializedName("Key")
        private String barcode;

        @SerializedName("TicketId")
        private String ticketId;

        /**
         * Primitive, so an entry without "Value" reads as not converted.
         */
        @SerializedName("Value")
        private boolean isConverted;

        public String getBarcode() { return barcode; }
        public String getTicketId() { return ticketId; }
        public boolean isConverted() { return isConverted; }
    }
}
