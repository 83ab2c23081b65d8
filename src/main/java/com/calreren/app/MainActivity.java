/*
 * Main activity that only defers to the SDK main activity it extends, adding nothing of its own.
 */
package com.calreren.app;

import android.os.Bundle;

import com.calreren.sdk.android.ui.JGOMainActivity;

public final class MainActivity extends JGOMainActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
