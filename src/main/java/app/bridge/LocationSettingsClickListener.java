/*
 * Handles a press of any dialog button, since which is ignored. It logs the decline event, resumes
 * the waiting JGOAndroidSystemSettings continuation with false, then clears that field.
 */
package app.bridge;

import android.content.DialogInterface;

import com.calreren.sdk.infra.JGOAndroidSystemSettings;
import com.calreren.sdk.infra.LocationPromptViewSettingsDeclined;
import com.calreren.sdk.infra.JGOLogger;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class LocationSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    public final JGOAndroidSystemSettings systemSettings;

    public LocationSettingsClickListener(JGOAndroidSystemSettings jGOAndroidSystemSettings) {
        this.systemSettings = jGOAndroidSystemSettings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JGOAndroidSystemSettings systemSettings = this.systemSettings;
        systemSettings.logger.debug("JGOSystemSettings", null,
                LocationPromptViewSettingsDeclined.INSTANCE);
        // Resume the waiting prompt with "not enabled"
        Continuation continuation = systemSettings.continuation;
        // The continuation field is shared with the cancel listener. After either listener runs,
        // the other finds null and does nothing.
        if (continuation != null) {
            continuation.resumeWith(Boolean.FALSE);
        }
        // Clearing it here keeps the same continuation from being resumed again by a later event.
        systemSettings.continuation = null;
    }
}
