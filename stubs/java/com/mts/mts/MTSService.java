/*
 * Stand-in for the vendor's Bluetooth card-reader service (com.mts.mts.MTSService), which can't be
 * had. It keeps the members JGOMTSExtension uses: the connection state (a_6), the link to a reader
 * (b, null while none is connected), the reader's characteristics (b0, c0, d0, e0), the longest
 * card data a reader takes (Y), and the calls to change state (d), read (f) and write (m). There
 * is no reader here, so a scan never connects; each state change is broadcast as the vendor's
 * service does.
 */
package com.mts.mts;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import bluetooth.BluetoothEventHandler;

public class MTSService extends Service {
    public enum BluetoothConnectionState { notReady, inactive, scanning, attemptingToReconnect, connected }

    /** The binder handed to a bound client; this$0 is the service. */
    public final class e_2 extends Binder {
        public final MTSService this$0 = MTSService.this;
    }

    public BluetoothConnectionState a_6 = BluetoothConnectionState.inactive;
    public Object b;
    public final String b0 = "card-data";
    public final String c0 = "terminal-kind";
    public final String d0 = "sticky-connection";
    public final String e0 = "disconnect";
    public int Y = 79;
    public BluetoothEventHandler f0;
    public final Object l0 = new Object();

    private final e_2 binder = new e_2();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Moves to [state] and tells the app. */
    public void d(BluetoothConnectionState state) {
        a_6 = state;
        sendBroadcast(new Intent("com.mts.BluetoothConnectionStateChanged").setPackage(getPackageName()));
    }

    /** Reads a characteristic of the connected reader; nothing without one. */
    public void f(String characteristic) {
    }

    /** Writes to a characteristic of the connected reader; nothing without one. */
    public void m(String characteristic, byte[] data, int writeType) {
    }
}
