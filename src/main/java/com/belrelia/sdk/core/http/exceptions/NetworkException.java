/*
 * HttpException whose getMessage returns its own message field. The superclass is built without a
 * message, so Throwable's own text stays unset.
 */
package com.belrelia.sdk.core.http.exceptions;


/**
 * Provides specific details on a given network error.
 *
 */
public class NetworkException extends HttpException {

    private final String message;

    public NetworkException(String message, int errorCode) {
        super(errorCode);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * With no message supplied, the text is built from the code; for example, 503 gives
     * "NetworkException: 503".
     */
    public NetworkException(int errorCode) {
        super(errorCode);
        this.message = "NetworkException: " + errorCode;
    }

    public NetworkException(int errorCode, String errorData) {
        super(errorCode, errorData);
        this.message = "NetworkException: " + errorCode;
    }

}
