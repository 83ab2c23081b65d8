package actions;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back from the given box: the scene stack pops its top scene. It passes the whole context
 * along so navigation can use its other services.
 */
public final class NavigateBackAction implements Action {
    public final JGOBox box;
    public final JGOCauseType causeType;

    /**
     * The box is not checked and may be null; the cause type must not be null.
     */
    public NavigateBackAction(JGOBox box, JGOCauseType causeType) {
        Intrinsics.checkNotNullParameter(causeType, "causeType");
        this.box = box;
        this.causeType = causeType;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        Object navigateBack = context.sceneStack.pushBox(context, this.box, this.causeType, continuation);
        // The suspension marker is returned as is so the caller waits for navigation to finish.
        if (navigateBack == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return navigateBack;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return JGOActionType.NAVIGATE_BACK.name();
    }
}
