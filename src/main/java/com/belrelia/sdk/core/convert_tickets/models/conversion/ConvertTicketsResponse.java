/*
 * Gson-mapped reply with a top-level success flag, an error string and a nested details object
 * whose fields map capitalized keys such as "ErrorCode", "StatusCode", "TicketIds" and "Token".
 * Gson fills the private fields, and callers read them only through the getters.
 */
package com.belrelia.sdk.core.convert_tickets.models.conversion;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ConvertTicketsResponse {
    @SerializedName("details")
    private ConversionDetails details;
    @SerializedName("error")
    private String error;
    /**
     * Primitive, so a reply without "success" reads as false.
     */
    @SerializedName("success")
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

    public class ConversionDetails {
        /**
         * Defaults to 0 when "ErrorCode" is absent, so a zero cannot be told apart from a missing
         * code.
         */
        @SerializedName("ErrorCode")
        private int errorCode;

        @SerializedName("ErrorMessages")
        private List<String> errorMessages;

        @SerializedName("MemberId")
        private String memberId;

        @SerializedName("MobileId")
        private String mobileId;

        @SerializedName("StatusCode")
        private String statusCode;

        @SerializedName("StatusDescription")
        private String statusDescription;

        /**
         * Held as one string rather than a list, so any ticket ids arrive exactly as the single
         * string in the reply.
         */
        @SerializedName("TicketIds")
        private String ticketIds;

        @SerializedName("Token")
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
