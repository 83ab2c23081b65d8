/*
 * Handles cancellation of the location-settings dialog. It logs the cancellation, resumes the
 * JGOAndroidSystemSettings continuation with false if one is waiting, then clears that field.
 */
package app.bridge;

import android.content.DialogInterface;

import com.calreren.sdk.infra.JGOAndroidSystemSettings;
import com.calreren.sdk.infra.LocationPromptDialogCancelled;
import com.calreren.sdk.infra.JGOLogger;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class LocationSettingsCancelListener implements android.content.DialogInterface.OnCancelListener {
    public final JGOAndroidSystemSettings systemSettings;

    public LocationSettingsCancelListener(JGOAndroidSystemSettings jGOAndroidSystemSettings) {
        this.systemSettings = jGOAndroidSystemSettings;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        JGOAndroidSystemSettings systemSettings = this.systemSettings;
        systemSettings.logger.debug("JGOSystemSettings", null,
                LocationPromptDialogCancelled.INSTANCE);
        // Resume the waiting prompt with "not enabled"
        Continuation continuation = systemSettings.continuation;
        // The field is null when nothing is waiting or when another listener already resumed it.
        // Skipping in that case keeps one continuation from being resumed twice.
        if (continuation != null) {
            continuation.resumeWith(Boolean.FALSE);
        }
        // Cleared after resuming, so a later cancel or click on this dialog finds nothing to
        // resume.
        systemSettings.continuation = null;
    }
}
