/*
 * Supplies coroutine dispatchers and a main-thread check through the Scheduler interface. start
 * hands out the main dispatcher in immediate mode, stop the shared AsyncTask pool, and startAfter
 * a new fixed-size pool on each call. getState returns a fresh reentrant lock each time, so
 * callers that must exclude one another have to share one returned instance.
 */
package app.alarm;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import app.util.Lock2;
import app.util.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Provides the coroutine dispatchers, the main-thread check and locks.
 */
public final class ThreadingDispatchers implements Scheduler {
    public final CoroutineDispatcher executorDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    public ThreadingDispatchers() {
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                Objects.requireNonNull(ThreadingDispatchers.this);

            }
        });

        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        Intrinsics.checkNotNullExpressionValue(executor, "THREAD_POOL_EXECUTOR");
        // The pool executor is wrapped as a dispatcher; stop() returns it.
        executorDispatcher = ExecutorsKt.from(executor);
        // Ensures the dispatchers holder is initialized
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Main.immediate runs a coroutine in place when it is already on the main thread, instead
        // of posting it.
        defaultDispatcher = Dispatchers.getMain().getImmediate();
    }

    @Override
    public CoroutineDispatcher start() {
        return defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher startAfter(int numThreads) {
        // numThreads must be at least 1, or newFixedThreadPool throws IllegalArgumentException.
        ExecutorService executor = Executors.newFixedThreadPool(numThreads);
        Intrinsics.checkNotNullExpressionValue(executor, "newFixedThreadPool(numThreads)");
        return ExecutorsKt.from(executor);
    }

    @Override
    public CoroutineDispatcher stop() {
        return executorDispatcher;
    }

    @Override
    public boolean isRunning() {
        // Looper.isCurrentThread exists from API 23; older releases compare the current thread
        // with the main looper's thread.
        if (Build.VERSION.SDK_INT >= 23) {
            return Looper.getMainLooper().isCurrentThread();
        }
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public Lock2 getState() {
        return new LockAdapter();
    }

    public static final class LockAdapter implements Lock2 {
        public final ReentrantLock lock = new ReentrantLock();

        @Override
        public void lock() {
            lock.lock();
        }

        @Override
        public void unlock() {
            // Calling unlock from a thread that doesn't hold the lock throws
            // IllegalMonitorStateException, so each lock() needs a matching unlock().
            lock.unlock();
        }
    }
}
