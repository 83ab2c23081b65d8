/*
 * Completes a one-way request that carries what code 2: a reply bundle with a true "ack" flag
 * completes its task with null, and any other reply fails it with zzp code 4.
 */
package app.messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzp;

public final class AckRequest extends Request<Void> {
    public AckRequest(int i, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String.valueOf(this);
            }
            this.completion.setResult(null);
            return;
        }
        fail(new zzp(4, "Invalid response to one way request"));
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }
}
