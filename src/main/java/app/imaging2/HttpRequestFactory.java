package app.imaging2;

import java.util.Map;

import app.flow.AsyncResult;

public interface HttpRequestFactory {
    /**
     * The response arrives asynchronously as a MessageEvent.
     */
    AsyncResult<MessageEvent> newRequest(String url, Map<String, String> headers);
}
