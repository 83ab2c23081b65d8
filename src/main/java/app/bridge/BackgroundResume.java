/*
 * Checks whether a stored session has been away longer than its stored limit and, if so, queues an
 * action that rebuilds the scene stack. checkResumeTimeout reads the start time and limit from
 * SessionState, clears the session, then measures elapsed time with TimeSource. When the limit is
 * exceeded, the queued Action later calls SceneStack.replaceScenes with a single scene key.
 */
package app.bridge;

import actions.Action;
import actions.ActionContext;
import app.settings.SessionState;
import app.actiondata.ActionDataKt;
import com.calreren.sdk.actiondata.JGOCauseType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BackgroundResume {

    public static final Companion Companion = new Companion(null);

    public final SessionState settings;

    public final SceneStack sceneStack;

    public final ActionQueue navigator;

    public final TimeSource timeSource;

    public BackgroundResume(SessionState settings,
                              SceneStack sceneStack,
                              ActionQueue navigator,
                              TimeSource timeSource) {
        Intrinsics.checkNotNullParameter(sceneStack, "sceneStack");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        this.settings = settings;
        this.sceneStack = sceneStack;
        this.navigator = navigator;
        this.timeSource = timeSource;
    }

    /**
     * The session is cleared before the comparison, whatever the outcome, so this call consumes
     * the stored start time and limit.
     */
    public final boolean checkResumeTimeout() {
        long startTime = settings.getSessionStartTime();
        int timeout = settings.getScrollPosition();
        settings.clearSession();
        // A start time or limit of zero or below skips the check and returns false.
        if (startTime > 0 && timeout > 0) {
            long now = timeSource.elapsedRealtime();
            // Example: start 10000 and now 70000 give 60.0 seconds. With a limit of 30 the action
            // is queued and true is returned; with 60 it is not, because the test is strictly
            // greater.
            double elapsedSec = (now - startTime) / 1000.0;
            if (elapsedSec > timeout) {
                settings.setKeepScreenOn(true);
                navigator.enqueueActionItem(new Action() {
                    @Override
                    public Object execute(ActionContext ctx,
                                        Continuation<? super Unit> cont) {
                        // The previous scene and last content are read from settings when the
                        // action runs, not when it is queued.
                        Object result = sceneStack.replaceScenes(
                                kotlin.collections.CollectionsKt.listOf(ActionDataKt.createSceneKey(settings.getPreviousScene(), settings.getLastContent(), null))
                                , ctx, JGOCauseType.CT_URL_SCHEME, cont);
                        // Passing the suspension marker back lets the caller's coroutine resume
                        // once the replacement finishes.
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                        return Unit.INSTANCE;
                    }
                });
                return true;
            }
        }
        return false;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
