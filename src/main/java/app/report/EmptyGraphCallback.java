/*
 * Graph request callback that ignores both the returned JSON object and the response; the handler
 * passed to the constructor is not stored.
 */
package app.report;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class EmptyGraphCallback implements GraphRequest.GraphJSONObjectCallback {

    public EmptyGraphCallback(FacebookLoginHandler loginHandler) {
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {

    }
}
