/*
 * Abstract checked exception carrying an HTTP error code plus optional error text. The
 * single-argument constructor leaves errorData null, so readers of getErrorData must allow for
 * null.
 */
package com.belrelia.sdk.core.http.exceptions;

/**
 * Base class for http errors.
 */
public abstract class HttpException extends Exception {

    private final int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    private final String errorData;

    public String getErrorData() {
        return errorData;
    }

    public HttpException(int errorCode) {
        this(errorCode, null);
    }

    public HttpException(int errorCode, String errorData) {
        super();
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

}
