/*
 * Runs a Callable on whatever thread calls run, then posts the result to the Handler's thread,
 * where the Consumer receives it; a failed call delivers null instead.
 */
package app.background;

import android.os.Handler;
import android.util.Log;

import app.util.Consumer;

import java.util.concurrent.Callable;

public class AsyncResultTask<T> implements Runnable{

	public Handler handler;

	public Callable<T> task;
	public Consumer<T> callback;
	
	public AsyncResultTask(Handler h, Callable<T> task, Consumer<T> callback) {
		super();
		this.task = task;
		this.callback = callback;
		this.handler = h;
	}

	@Override
	public void run() {
		T result = null;
		try{
			result = task.call();
		} catch(Exception e) {
			// a failed task is logged and delivers null
			Log.e("AsyncResultTask", "background task failed", e);
		}
		T resultCopy = result; //must be final for the Runnable
		Consumer<T> callbackCopy = callback;
		
		Runnable r = new Runnable() {
			@Override
			public void run() {
				callbackCopy.accept(resultCopy);
			}
		};
		
		// Posting rather than calling accept here makes the callback run on the Handler's looper
		// thread, after run has returned.
		handler.post(r);
	}
}
