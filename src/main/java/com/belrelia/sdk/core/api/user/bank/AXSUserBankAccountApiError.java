/*
 * Turns an error body from the bank-account endpoints into a message: it scans the top-level JSON
 * object for a "message" string and, only if none was read, hands the body and code to the parent
 * parser.
 */
package com.belrelia.sdk.core.api.user.bank;

import kotlin.jvm.internal.Intrinsics;

import android.util.JsonReader;

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError;

import java.io.IOException;
import java.io.StringReader;

import kotlin.io.CloseableKt;

public final class AXSUserBankAccountApiError extends AXSAuthorizationApiError {

    @Override
    public void parse(String body, int code) {
        String message = null;
        JsonReader jsonReader = new JsonReader(new StringReader(body));
        Throwable failure = null;
        try {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Other keys, nested objects included, are skipped whole so the reader stays
                    // on the next name.
                    if (Intrinsics.areEqual("message", jsonReader.nextName())) {
                        message = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                }
            } catch (IOException | IllegalStateException ignored) {
            } finally {
                try {
                    // Runs even after a parse error, and any failure here is swallowed so it
                    // cannot replace the earlier outcome.
                    jsonReader.endObject();
                } catch (Exception ignoredOnEnd) {
                }
            }
        } catch (Throwable th) {
            failure = th;
            throw th;
        } finally {
            // Closes the reader, passing along any failure raised while reading
            CloseableKt.closeFinally(jsonReader, failure);
        }
        // A malformed body can still leave a message set if it was read before the error;
        // otherwise the parent's parse handles the body and code.
        if (message != null) {
            setMessage(message);
        } else {
            super.parse(body, code);
        }
    }
}
