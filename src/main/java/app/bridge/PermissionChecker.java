/*
 * Checks one JGOAppPermission in continuation-passing form. The JGOAccessLevel result goes through
 * the Continuation, the return type is Object, and NameNotFoundException may be thrown.
 */
package app.bridge;

import android.content.pm.PackageManager;

import com.calreren.sdk.infra.JGOAccessLevel;
import com.calreren.sdk.infra.JGOAppPermission;

import kotlin.coroutines.Continuation;

public interface PermissionChecker {
    Object checkAccessLevel(JGOAppPermission permission, Continuation<? super JGOAccessLevel> continuation) throws PackageManager.NameNotFoundException;
}
