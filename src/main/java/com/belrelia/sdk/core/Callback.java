package com.belrelia.sdk.core;

/** The result of a legacy manager call: a value, or the exception that ended it. */
public interface Callback {
    void onSuccess(Object result);

    void onFailure(Exception exception);
}
