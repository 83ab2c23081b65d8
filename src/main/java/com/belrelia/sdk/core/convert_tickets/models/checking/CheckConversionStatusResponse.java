package com.belrelia.sdk.core.convert_tickets.models.checking;

import java.util.List;

import xa.b_2;

@Deprecated
public class CheckConversionStatusResponse {

    @b_2("barcodes")
    private List<BarcodeStatus> statuses;
    @b_2("success")
    private Boolean success;

    public List<BarcodeStatus> getStatuses() {
        return statuses;
    }

    /**
     * Returns the boxed value, so this is null when success was never set, and unboxing it then
     * throws.
     */
    public Boolean isSuccess() {
        return success;
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing response.
     */
    public class BarcodeStatus {
        @b_2("Key")
        private String barcode;

        @b_2("TicketId")
        private String ticketId;

        @b_2("Value")
        private boolean isConverted;

        public String getBarcode() { return barcode; }
        public String getTicketId() { return ticketId; }
        public boolean isConverted() { return isConverted; }
    }
}
