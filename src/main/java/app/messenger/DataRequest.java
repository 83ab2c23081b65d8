/*
 * Completes a two-way request sent with what code 1 using the reply's nested "data" bundle; a
 * reply without that bundle yields Bundle.EMPTY, so the task never completes with null.
 */
package app.messenger;

import android.os.Bundle;
import android.util.Log;

public final class DataRequest extends Request<Bundle> {
    public DataRequest(int i, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        Bundle bundle3 = bundle2 == null ? Bundle.EMPTY : bundle2;
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String.valueOf(this);
            String.valueOf(bundle3);
        }
        this.completion.setResult(bundle3);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
