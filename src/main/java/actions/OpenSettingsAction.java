/*
 * Launches the shared app-settings intent request, which needs no arguments. It returns the
 * suspension marker if the launch suspends and Unit otherwise, and toString prints the
 * OPEN_SETTINGS type name.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.intents.IntentRequest;

public final class OpenSettingsAction implements Action {
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        Object launch = context.intents.launch(IntentRequest.AppSettingsRequest.INSTANCE, continuation);
        if (launch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launch;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return JGOActionType.OPEN_SETTINGS.name();
    }
}
