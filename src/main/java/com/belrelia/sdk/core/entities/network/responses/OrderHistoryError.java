package com.belrelia.sdk.core.entities.network.responses;

import java.util.List;

import xa.b_2;

/**
 * Fields are public and also exposed through getters; only failedServices has a setter.
 */
@Deprecated
public class OrderHistoryError {
    @b_2("code")
    public int code;

    @b_2("codeMessage")
    public String codeMessage;

    @b_2("failedServices")
    public List<Integer> failedServices;

    public int getCode() {
        return code;
    }

    public String getCodeMessage() {
        return codeMessage;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<Integer> getFailedServices() {
        return failedServices;
    }

    public void setFailedServices(List<Integer> failedServices) {
        this.failedServices = failedServices;
    }
}
