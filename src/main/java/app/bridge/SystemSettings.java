/*
 * Suspend calls that request or check access, each resuming with a Boolean.
 */
package app.bridge;

import kotlin.coroutines.Continuation;

public interface SystemSettings {
    Object requestAccess(Continuation<? super Boolean> cont);
    Object checkAccess(Continuation<? super Boolean> cont);
}
