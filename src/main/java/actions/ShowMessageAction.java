/*
 * Shows a message either as a dialog that is awaited or as a timed toast. The title comes from
 * argument 0, falling back to fallbackTitle. The duration in seconds comes from argument 1 and the
 * button label from argument 2. durationMillis decides which form is used, and a blank or missing
 * title shows nothing at all.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;

import java.util.Objects;

import app.actiondata.ActionDataKt;
import app.layout.DialogQueue;
import app.layout.DialogRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public final class ShowMessageAction implements Action {
    public final ActionBinding action;
    /**
     * Used only when argument 0 resolves to null; a blank argument 0 does not fall back, and it
     * suppresses the message.
     */
    public String fallbackTitle;

    public ShowMessageAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String title = ActionDataKt.getStringArg(this.action.resolveArgument(0));
        if (title == null) {
            title = this.fallbackTitle;
        }
        boolean empty = true;
        if (!(title == null || StringsKt.isBlank(title))) {
            empty = false;
        }
        // A null or blank title, including a fallback that is itself null, ends the action without
        // emitting anything.
        if (!empty) {
            String buttonTitle = ActionDataKt.getStringArg(this.action.resolveArgument(2));
            // A null or blank argument 2 both end up as the default label OK.
            if (buttonTitle != null) {
                if (StringsKt.isBlank(buttonTitle)) {
                    buttonTitle = null;
                }
                if (buttonTitle == null) {
                    buttonTitle = "OK";
                }
            } else {
                buttonTitle = "OK";
            }
            int durationMillis = durationMillis();
            // Zero, negative and invalid durations all take the dialog path; for example, an
            // argument 1 of 0 gives 0 ms and therefore a dialog.
            if (durationMillis <= 0) {
                // Without a valid duration a dialog is shown and awaited.
                DialogQueue dialogQueue = context.dialogQueue;
                DialogRequest request = new DialogRequest.MessageRequest(title, buttonTitle, null, 4);
                dialogQueue.queue.emit(request);
                // execute does not complete until the dialog's result is available, returning the
                // suspension marker while it waits.
                Object awaitResult = request.result.await(continuation);
                if (awaitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return awaitResult;
                }
                return Unit.INSTANCE;
            }
            DialogQueue dialogQueue = context.dialogQueue;
            // The toast is emitted without waiting, so the action finishes at once; for example,
            // 2.5 seconds becomes UpTo(2500).
            DialogRequest.ToastRequest toast = new DialogRequest.ToastRequest(title, new DialogRequest.ToastRequest.Duration.UpTo(durationMillis));
            Objects.requireNonNull(dialogQueue);
            dialogQueue.queue.emit(toast);
        }
        return Unit.INSTANCE;
    }

    /**
     * Converts argument 1 from seconds to whole milliseconds, truncating toward zero: 1.2345 gives
     * 1234, 0.0004 gives 0 and -1.5 gives -1500. A null argument becomes NaN, and NaN or infinity
     * returns -1. Very large values saturate at Integer.MAX_VALUE under the int cast.
     */
    public final int durationMillis() {
        boolean finite;
        Double arg = ActionDataKt.getDoubleArg(this.action.resolveArgument(1));
        double d = Double.NaN;
        if (arg != null) {
            d = arg.doubleValue();
        }
        if (!Double.isInfinite(d) && !Double.isNaN(d)) {
            finite = true;
        } else {
            finite = false;
        }
        if (finite) {
            return (int) (d * 1000);
        }
        return -1;
    }

    @Override
    public String toString() {
        // Uses the SHOW_MESSAGE name even for SHOW_ERROR_MESSAGE, and prints the duration as
        // computed, which is -1 when absent.
        String name = JGOActionType.SHOW_MESSAGE.name();
        StringBuilder builder = new StringBuilder();
        builder.append(ActionDataKt.getStringArg(this.action.resolveArgument(0)));
        builder.append(">");
        int durationMillis = durationMillis();
        builder.append(durationMillis);
        builder.append(">");
        builder.append(ActionDataKt.getStringArg(this.action.resolveArgument(2)));
        return name + ">" + builder;
    }
}
