/*
 * Bugsnag error callback that sets an event's severity and adds the property's code and name, plus
 * the current root scene key when one is found, to the event's "app" metadata section. The scene
 * is looked up through the SdkDelegate singleton when onError runs, not when the callback is
 * built.
 */
package app.reporting;

import app.box.SceneKey;
import app.bridge.SceneStack;
import app.bridge.SdkDelegate;
import app.interop.InteropUtilsKt;

import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.calreren.app.JGOApplication;
import com.calreren.sdk.infra.JGOSceneStackItem;
import com.calreren.sdk.property.JGOProperty;

import com.bugsnag.android.OnErrorCallback;

public final class ErrorReportCallback implements OnErrorCallback {
    public final Severity severity;
    public final JGOProperty property;
    public final JGOApplication application;

    public ErrorReportCallback(Severity severity, JGOProperty jGOProperty, JGOApplication jGOApplication) {
        this.severity = severity;
        this.property = jGOProperty;
        this.application = jGOApplication;
    }

    @Override
    public final boolean onError(Event event) {
        Severity severity = this.severity;
        JGOProperty jGOProperty = this.property;
        JGOApplication jGOApplication = this.application;
        // A null captured value throws here, before the event is changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(severity, "$severity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jGOProperty, "$prop");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jGOApplication, "this$0");
        // Tag the report with its severity and the property and scene it came from
        event.setSeverity(severity);
        String raw = jGOProperty.getPropertyCode().code;
        event.addMetadata("app", "propCode", raw);
        String propName = jGOProperty.getPropName();
        event.addMetadata("app", "propName", propName);
        // A null delegate instance means no scene stack is read. A null stack, scene item or key
        // leaves out only rootScene, while propCode and propName have already been added.
        SceneStack sceneStack = SdkDelegate.instance == null ? null : SdkDelegate.instance.component.sceneStack;
        JGOSceneStackItem sceneStackItem = sceneStack != null ? InteropUtilsKt.getSceneCoordinate(sceneStack) : null;
        if (sceneStackItem != null) {
            String buildKey = sceneStackItem.getKey();
            if (buildKey != null) {
                event.addMetadata("app", "rootScene", buildKey);
            }
        }
        // Returning true keeps the event so Bugsnag sends it.
        return true;
    }
}
