/*
 * Declares a factory that opens a stream of MessageEvent for a URL and headers.
 */
package app.imaging2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public interface HttpRequestFactory {
    Flow<MessageEvent> createEventSource(String url, Map<String, String> headers);
}
