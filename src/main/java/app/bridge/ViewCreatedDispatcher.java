/*
 * A ListenerAction that, given an app-cycle listener, calls its onViewCreated callback.
 */
package app.bridge;

import app.events.ListenerAction;
import com.calreren.sdk.api.JGOAppCycleListener;
import kotlin.jvm.internal.Intrinsics;

public final class ViewCreatedDispatcher
        implements ListenerAction {
    @Override
    public void attach(Object o) {
        // A non-listener argument fails the cast with ClassCastException; a null passes the cast
        // and is then rejected by the null check.
        JGOAppCycleListener observer = (JGOAppCycleListener) o;
        Intrinsics.checkNotNullParameter(observer, "observer");
        observer.onViewCreated();
    }
}
