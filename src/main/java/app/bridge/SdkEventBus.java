/*
 * Pairs the JS data builder with an observer set of SDK events, starting with no observers; the
 * logger argument is not kept.
 */
package app.bridge;

import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.infra.JGOLogger;
import app.util.ObserverSet;

public final class SdkEventBus {
    public static final Companion Companion = new Companion();

    public final JsDataBuilder jsDataBuilder;

    public final ObserverSet<JGOSDKEvent> events;

    public static final class Companion {
        private Companion() {
        }
    }

    public SdkEventBus(JGOLogger logger, JsDataBuilder jsDataBuilder) {
        this.jsDataBuilder = jsDataBuilder;
        this.events = new ObserverSet<>();
    }
}
