/*
 * Gson model of an order history error body: a numeric code, its message and the list of failed
 * service ids. The fields are public, so they can also be read or set directly.
 */
package com.belrelia.sdk.core.entities.network.responses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class OrderHistoryError {
    @SerializedName("code")
    public int code;

    @SerializedName("codeMessage")
    public String codeMessage;

    @SerializedName("failedServices")
    public List<Integer> failedServices;

    public int getCode() {
        return code;
    }

    public String getCodeMessage() {
        return codeMessage;
    }

    public List<Integer> getFailedServices() {
        return failedServices;
    }

    public void setFailedServices(List<Integer> failedServices) {
        this.failedServices = failedServices;
    }
}
