package app.bridge;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.DialogClickListener;

import com.calreren.sdk.infra.JGOAndroidSystemSettings;

/**
 * Asks the user to turn location on by hand. The positive button opens the location settings,
 * whose result the system settings wait for; the negative button and cancelling count as
 * declining.
 */
public final class LocationSettingsPrompt implements Runnable {
    public final Activity activity;
    public final String message;
    public final JGOAndroidSystemSettings settings;

    public LocationSettingsPrompt(Activity activity, String message, JGOAndroidSystemSettings settings) {
        this.activity = activity;
        this.message = message;
        this.settings = settings;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Settings", new DialogClickListener(settings, activity))
                .setNegativeButton("Cancel", new LocationSettingsClickListener(settings))
                .setOnCancelListener(new LocationSettingsCancelListener(settings))
                .show();
    }
}
