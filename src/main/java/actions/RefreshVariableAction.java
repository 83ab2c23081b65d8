/*
 * Forces named variables to refresh in the variable monitor, reading every argument as a variable
 * name. A name is acted on only when it is non-empty and the monitor's threadMutexSource is
 * enabled. The name is then combined with the current scene's content id, if there is one, and
 * looked up. A found entry has its timestamp reset to 0 and is queued again.
 */
package actions;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.monitor.JGOVariableMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.actiondata.ActionDataKt;
import app.core.VariableKey;
import app.variables.VariableEntry;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshVariableAction implements Action {
    public final ActionBinding action;

    public RefreshVariableAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        JGOScene scene = context.sceneRoot.currentScene;
        // A current scene is required; a null scene fails here, before any variable is touched.
        Intrinsics.checkNotNull(scene);
        for (String varName : getVariableNames()) {
            JGOVariableMonitor monitor = context.variableMonitor;
            Objects.requireNonNull(monitor);
            Intrinsics.checkNotNullParameter(varName, "varName");
            Intrinsics.checkNotNullParameter(scene, "scene");
            // When the monitor's flag is off, every name is skipped and the action completes
            // silently; empty names are skipped in the same way.
            if ((varName.length() > 0) && monitor.threadMutexSource.enabled) {
                JGOContentId contentId = scene.contentId;
                if (contentId != null) {
                    // The lookup key includes the content id when the scene has one; otherwise the
                    // bare name is used.
                    varName = VariableKey.Companion.withContentId(varName, contentId);
                }
                VariableEntry entry = monitor.findVariable(varName);
                // Unknown names are skipped without any error or report.
                if (entry != null) {
                    // The timestamp is zeroed before the entry is queued, so the queued entry
                    // already carries the reset value.
                    entry.state.setTimestamp(0L);
                    monitor.enqueueVariable(entry);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads arguments 0 up to the token count minus 2 and keeps the non-null names in order. With
     * three tokens the size is 2, so arguments 0 and 1 are read; with one token or none the loop
     * never runs and the list is empty.
     */
    public final List<String> getVariableNames() {
        String arg;
        ArrayList<String> arrayList = new ArrayList<>();
        int size = this.action.model.tokens.size() - 1;
        if (size > 0) {
            int i = 0;
            do {
                int next = i + 1;
                arg = ActionDataKt.getStringArg(this.action.resolveArgument(i));
                if (arg != null) {
                    arrayList.add(arg);
                }
                i = next;
            } while (i < size);
        }
        return arrayList;
    }

    @Override
    public String toString() {
        // Joins the names with commas, with no prefix, no suffix and no item limit, so the
        // truncation text is never used.
        return Intrinsics.stringPlus("REFRESH_VARIABLE>varName=", CollectionsKt.joinToString(getVariableNames(), ",", "", "", -1, "...", null));
    }
}
