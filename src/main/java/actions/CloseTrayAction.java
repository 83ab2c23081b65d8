/*
 * Hides the tray by clearing its visibility flag in the shared tray state. It reads no arguments
 * and completes without suspending.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CloseTrayAction implements Action {
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        context.trayState.setTrayVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return JGOActionType.CLOSE_TRAY.name();
    }
}
