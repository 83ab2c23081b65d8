/*
 * Pauses the app lifecycle first, then emits a JGOSDKEvent built from jgo_pause and null on the
 * event bus. The bus must be non-null. Because the pause call comes first, listeners receive the
 * event after it has run.
 */
package actions;

import com.calreren.sdk.JGOSDKEvent;

import java.util.Objects;

import app.bridge.SdkEventBus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PauseCalrerenAction implements Action {
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        context.appLifecycle.pause();
        SdkEventBus sdkEventBus = context.eventBus;
        Objects.requireNonNull(sdkEventBus);
        sdkEventBus.events.emit(new JGOSDKEvent("jgo_pause", null));
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "PAUSE_CALREREN";
    }
}
