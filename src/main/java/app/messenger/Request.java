/*
 * Holds one outstanding request: its id, its what code, its payload bundle and a
 * TaskCompletionSource through which the outcome is delivered. Subclasses turn a reply bundle into
 * a result in handleResponse, while fail completes the source with a zzp error instead. The source
 * accepts one outcome, so completing the same request twice throws.
 */
package app.messenger;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class Request<T> {
    public final Bundle data;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();
    public final int requestId;
    public final int what;

    public Request(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle bundle);

    public final void fail(zzp error) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String.valueOf(this);
            String.valueOf(error);
        }
        this.completion.setException(error);
    }

    @Override
    public String toString() {
        int i = this.what;
        int i2 = this.requestId;
        boolean isOneWay = isOneWay();
        // 55 is only a starting capacity; longer text simply grows the builder.
        StringBuilder sb = new StringBuilder(55);
        sb.append("Request { what=");
        sb.append(i);
        sb.append(" id=");
        sb.append(i2);
        sb.append(" oneWay=");
        sb.append(isOneWay);
        sb.append("}");
        return sb.toString();
    }

    public abstract boolean isOneWay();
}
