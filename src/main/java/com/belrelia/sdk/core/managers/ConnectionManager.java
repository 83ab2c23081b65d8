package com.belrelia.sdk.core.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belrelia.sdk.core.Settings;

/**
 * {@link ConnectionManager} will be used to check the network connections of
 * the device
 */
@Deprecated
public class ConnectionManager {

    /** A simple static instance of {@link ConnectionManager}. This will allow
     * to pick upp the same instance everywhere in the code and use it. */
    private final static ConnectionManager instance = new ConnectionManager();

    /**
     * Returns the static instance of {@link ConnectionManager}
     * 
     * @return {@link ConnectionManager} instance
     */
    public static ConnectionManager getInstance() {
        // The instance is created when the class loads, so every caller shares it.
        return instance;
    }

    /**
     * Checks to see if there is Internet connection on the device available NOW. Depending on the type of the device Internet will be
     * checked using wi-fi or mobile data connection.
     *
     * @return <b>true</b> if the phone has secured to Internet connection.
     * @see NetworkInfo#isConnectedOrConnecting()
     */
    public boolean isConnected() {
        // Settings must already hold a context, or this dereferences null.
        ConnectivityManager cm = (ConnectivityManager) Settings.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        // No active network at all counts as offline.
        if (active == null) {
            return false;
        }

        // A network that is still connecting counts as connected, so true does not promise that
        // traffic flows yet.
        return active.isConnectedOrConnecting();
    }

    /**
     * Checks if the airplane mode is on for the device. It simply checks the
     * {@link android.provider.Settings.Global#AIRPLANE_MODE_ON} system setting and returns the value
     * received as boolean. If the system setting is on, then <b>TRUE</b> will
     * be returned <b>FALSE</b> will be returned otherwise.
     *
     * @return True is the airplane mode is currently on. False otherwise.
     */
    public boolean isAirplaneModeOn() {
        // A missing setting defaults to 0, meaning off; any nonzero value means on.
        int value = android.provider.Settings.Global.getInt(Settings.getInstance().getContext().getContentResolver(),
                android.provider.Settings.Global.AIRPLANE_MODE_ON, 0);
        return value != 0;
    }

}
