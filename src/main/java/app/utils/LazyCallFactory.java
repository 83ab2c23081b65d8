/*
 * Implements OkHttp's Call.Factory by reading the LazyValue on each newCall and delegating to the
 * Call.Factory it holds; any other held type fails the cast.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import lazy.LazyValue;

import okhttp3.Call;
import okhttp3.Request;

public final class LazyCallFactory implements Call.Factory {
    public final LazyValue lazyClient;

    public LazyCallFactory(LazyValue lazyClient) {
        this.lazyClient = lazyClient;
    }

    @Override
    public final Call newCall(Request request) {
        LazyValue lazy = this.lazyClient;

        Intrinsics.checkNotNullParameter(lazy, "$lazy");
        return ((Call.Factory) lazy.getValue()).newCall(request);
    }
}
