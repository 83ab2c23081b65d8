/*
 * Rebuilds an existing call under this client: the inherited fields b and g come from the
 * original's c() and d(), with the body swapped for byteReadChannel.
 */
package app.http;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import io.ktor.utils.io.ByteReadChannel;

public final class DefaultHttpClientCall extends HttpClientCall {

    public DefaultHttpClientCall(HttpClient httpClient, ByteReadChannel byteReadChannel, HttpClientCall httpClientCall) {
        super(httpClient);
        b = new pd.b_2(this, httpClientCall.c());
        g = new DelegatingHttpClientCall(this, byteReadChannel, httpClientCall.d());
    }
}
