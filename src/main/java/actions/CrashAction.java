/*
 * Makes execution fail: execute throws a RuntimeException on every call, never returning or
 * suspending, and toString prints the CRASH type name.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CrashAction implements Action {
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        throw new RuntimeException("Simulated Error");
    }

    @Override
    public String toString() {
        return JGOActionType.CRASH.name();
    }
}
