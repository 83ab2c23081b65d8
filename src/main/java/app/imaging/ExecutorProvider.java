/*
 * Implements zzf by handing out scheduled executors, and ActivityHandler with a handle method
 * whose body is empty.
 */
package app.imaging;

import android.app.Activity;

import com.google.android.gms.internal.common.zzf;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lifecycle.ActivityHandler;

public class ExecutorProvider implements ActivityHandler, zzf {

	public static ExecutorProvider instance;

	public ExecutorProvider(int kind) {
	}

	@Override
	public ScheduledExecutorService zza(int first, int second) {
		// Both arguments are ignored, and each call makes a fresh one-thread pool, so two calls
		// give two separate threads that the caller owns and must shut down.
		ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
		// The wrapper exposes only the ScheduledExecutorService methods, so callers can't cast
		// back to the pool to change its size or settings.
		return Executors.unconfigurableScheduledExecutorService(scheduledExecutor);
	}

	@Override
	public void handle(Activity activity) {

	}
}
