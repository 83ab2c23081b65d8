/*
 * Bridges a Facebook share dialog result back to a suspended Kotlin coroutine. Success, cancel and
 * error each resume the stored continuation with Unit, so the waiting code continues the same way
 * whatever the outcome.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import kotlin.Result;

public final class FacebookShareCallback implements FacebookCallback {
    public final kotlin.coroutines.Continuation<kotlin.Unit> continuation;

    public FacebookShareCallback(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.continuation = (kotlin.coroutines.Continuation<kotlin.Unit>) continuation;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast to Sharer.Result fails with a ClassCastException if the SDK passes any other
        // result type.
        Intrinsics.checkNotNullParameter((Sharer.Result) result, "result");
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onCancel() {
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onError(FacebookException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
