/*
 * Shows a loading overlay with the text from argument 0 by replacing the overlay controller's
 * current loader and publishing the new state. Both steps run while holding the controller's lock,
 * and the lock is released in finally even if publishing throws. Other code that takes the same
 * lock cannot see the new loader before it is published.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;

import app.actiondata.ActionDataKt;
import app.layout.LoadingOverlayController;
import app.util.Lock2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShowSpinnerAction implements Action {
    public final ActionBinding action;

    public ShowSpinnerAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        LoadingOverlayController loadingOverlayController = context.loadingOverlay;
        String arg = ActionDataKt.getStringArg(this.action.resolveArgument(0));
        Lock2 lock = loadingOverlayController.lock;
        lock.lock();
        try {
            loadingOverlayController.overlay = new LoadingOverlayController.LoaderFactory.Loader(arg);
            loadingOverlayController.publishState();
        } finally {
            lock.unlock();
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return JGOActionType.SHOW_SPINNER.name();
    }
}
