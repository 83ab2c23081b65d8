/*
 * Stand-in for the vendor's Bluetooth event handler (part of the card-reader SDK that can't be
 * had): it only holds what it is given, as there are no Bluetooth events here.
 */
package bluetooth;

import android.content.Context;
import android.os.Handler;

public class BluetoothEventHandler {
    public final Context context;
    public final Object adapter;
    public final Handler handler;

    public BluetoothEventHandler(Context context, Object adapter, Handler handler) {
        this.context = context;
        this.adapter = adapter;
        this.handler = handler;
    }
}
