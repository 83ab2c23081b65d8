/*
 * Asks the app lifecycle to exit, then completes at once with Unit. It takes no arguments, and
 * toString prints the EXIT type name.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExitAction implements Action {
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        context.appLifecycle.exit();
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return JGOActionType.EXIT.name();
    }
}
