/*
 * Wraps call data so that b() and c() return the supplied call and channel, while a(), d(), f(),
 * g() and h() forward to the delegate on each call. The coroutine context is taken from the
 * delegate once and cached.
 */
package app.http;

import ae.h_2;
import ae.p_2;
import ae.q_2;

import io.ktor.client.call.HttpClientCall;
import io.ktor.utils.io.ByteReadChannel;

import te.f_2;

import yd.c_2;

public final class DelegatingHttpClientCall extends c_2 {

    public final HttpClientCall call;

    public final ByteReadChannel channel;

    public final c_2 delegate;

    public final f_2 context;

    public DelegatingHttpClientCall(HttpClientCall httpClientCall, ByteReadChannel byteReadChannel, c_2 httpCallData) {

        this.call = httpClientCall;

        this.channel = byteReadChannel;

        this.delegate = httpCallData;

        // Read only here, so later changes to the delegate's context are not seen by
        // getCoroutineContext.
        this.context = this.delegate.getCoroutineContext();
    }

    @Override
    public h_2 a() {
        return delegate.a();
    }

    @Override
    public HttpClientCall b() {
        return this.call;
    }

    @Override
    public ByteReadChannel c() {
        return this.channel;
    }

    @Override
    public de.b_2 d() {
        return delegate.d();
    }

    @Override
    public de.b_2 f() {
        return delegate.f();
    }

    @Override
    public q_2 g() {
        return delegate.g();
    }

    @Override
    public f_2 getCoroutineContext() {
        return this.context;
    }

    @Override
    public p_2 h() {
        return delegate.h();
    }
}
