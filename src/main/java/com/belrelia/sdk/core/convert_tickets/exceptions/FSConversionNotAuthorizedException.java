package com.belrelia.sdk.core.convert_tickets.exceptions;

import com.belrelia.sdk.core.http.exceptions.HttpException;

/** Converting tickets needs a signed-in user and there is none. */
public class FSConversionNotAuthorizedException extends HttpException {
    public FSConversionNotAuthorizedException() {
        super(401);
    }
}
