/*
 * Marks the content id from argument 1 as read in the variable monitor and passes, in the same
 * call, whether all content counts as read.
 */
package actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.actiondata.ActionDataKt;

public final class MarkContentReadAction implements Action {
    public final ActionBinding action;

    public MarkContentReadAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        context.variableMonitor.setContentRead(ActionDataKt.getContentIdArg(this.action.resolveArgument(1)), isAllContentRead());
        return Unit.INSTANCE;
    }

    /**
     * True when the token list has at most one entry, or when argument 0 resolves to Boolean TRUE;
     * a null or false argument 0 counts as not true. For example, one token gives true, while
     * three tokens with argument 0 false give false.
     */
    public final boolean isAllContentRead() {
        if (this.action.model.tokens.size() - 1 <= 0 || Intrinsics.areEqual(ActionDataKt.getBooleanArg(this.action.resolveArgument(0)), Boolean.TRUE)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MARK_CONTENT_READ>");
        // Recomputes the flag, so the text matches what execute would pass.
        builder.append(isAllContentRead());
        builder.append(",cId=");
        builder.append(ActionDataKt.getContentIdArg(this.action.resolveArgument(1)));
        return builder.toString();
    }
}
