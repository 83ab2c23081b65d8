/*
 * Declares what an HTTP client source offers: a check on whether a failure may be retried, a Ktor
 * client built from a config block, and a clearable cache.
 */
package app.imaging2;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface HttpClientProvider {

    boolean isRetryable(Throwable cause);

    HttpClient createClient(Function1<? super HttpClientConfig<?>, Unit> block);

    CacheClearer getCache();

    interface CacheClearer {
        void clear();
    }
}
