/*
 * Does nothing when run except require the context's event bus to be non-null. The constructor
 * ignores its binding, and toString reports COCOS2DX.
 */
package actions;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class Cocos2dAction implements Action {
    public Cocos2dAction(ActionBinding binding) {
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        Objects.requireNonNull(context.eventBus);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "COCOS2DX";
    }
}
