package com.belrelia.sdk.core.events;

/** The result of a legacy request: a value, or the exception that ended it. */
public interface RequestListener<T> {
    void onSuccess(T result);

    void onFailure(Throwable exception);
}
