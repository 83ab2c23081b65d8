package com.belrelia.sdk.core.convert_tickets.models.conversion;

import java.util.List;

import xa.b_2;

@Deprecated
public class ConvertTicketsResponse {
    @b_2("details")
    private ConversionDetails details;
    @b_2("error")
    private String error;
    /**
     * Primitive, so this reads false when never set, unlike the Boolean in
     * CheckConversionStatusResponse.
     */
    @b_2("success")
    private boolean success;

    public ConversionDetails getDetails() {
        return details;
    }
    public String getError() {
        return error;
    }
    public boolean isSuccess() {
        return success;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response.
     */
    public class ConversionDetails {
        /**
         * Primitive int, so an unset value reads as 0 rather than null.
         */
        @b_2("ErrorCode")
        private int errorCode;

        @b_2("ErrorMessages")
        private List<String> errorMessages;

        @b_2("MemberId")
        private String memberId;

        @b_2("MobileId")
        private String mobileId;

        @b_2("StatusCode")
        private String statusCode;

        @b_2("StatusDescription")
        private String statusDescription;

        /**
         * A single String, not a list, even where several tickets are involved.
         */
        @b_2("TicketIds")
        private String ticketIds;

        @b_2("Token")
        private String token;

        public int getErrorCode() {
            return errorCode;
        }
        public List<String> getErrorMessages() {
            return errorMessages;
        }
        public String getMemberId() {
            return memberId;
        }
        public String getMobileId() {
            return mobileId;
        }
        public String getStatusCode() {
            return statusCode;
        }
        public String getStatusDescription() {
            return statusDescription;
        }
        public String getTicketIds() {
            return ticketIds;
        }
        public String getToken() {
            return token;
        }
    }
}
