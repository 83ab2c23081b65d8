package com.belrelia.sdk.core.http.exceptions;

/** The request needs a signed-in user and there is none. */
public class NotAuthorizedException extends HttpException {
    public NotAuthorizedException() {
        super(401);
    }
}
