/*
 * Interceptor contract: intercept gets a chain exposing the Request and a continuation awaiting
 * the Response.
 */
package app.chain;

import app.request.Request;
import app.request.Response;

import app.async.Continuation;

public interface Interceptor2 {
    Object intercept(Interceptor2.Chain chain, Continuation<? super Response> continuation);

    public interface Chain {
        Request request();
    }
}
