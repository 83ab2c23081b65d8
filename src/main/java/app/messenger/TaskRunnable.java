/*
 * Packs one of twenty-seven deferred actions into a single Runnable. Each constructor stores its
 * two arguments in first and second and fixes a type code, and run() switches on that code, casts
 * both objects back and performs the matching step. The steps cover messenger connection setup and
 * request timeouts, gms and Play Core Task continuations and listener callbacks, asset pack
 * extraction and purging, split install updates, reference queue cleanup, ML Kit callables, serial
 * executor hand-off and coroutine resumption. Which argument lands in first or second varies by
 * constructor, so each case's casts must follow the constructor that sets its code.
 */
package app.messenger;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.zze;
import com.google.android.gms.cloudmessaging.zzp;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.zace;
import com.google.android.gms.common.api.internal.zacn;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.b1_2;
import com.google.android.play.core.assetpacks.bk;
import com.google.android.play.core.assetpacks.cw;
import com.google.android.play.core.assetpacks.d1_2;
import com.google.android.play.core.assetpacks.f1_2;
import com.google.android.play.core.assetpacks.g1_2;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.n1_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.google.android.play.core.assetpacks.t_2;
import com.google.android.play.core.assetpacks.w0_2;
import com.google.android.play.core.assetpacks.w_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.internal.ag_2;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.s_2;
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;
import com.google.android.play.core.tasks.b_2;
import com.google.mlkit.common.MlKitException;

import assets.BundleCheck;
import async.ResumableTask;
import common.CleanupReference;
import common.SerialExecutor;
import continuations.ContinuationListener;
import continuations.TaskContinuationListener;
import install.LocalSplitInstallManager;
import ipc.MessengerWrapper;
import kotlin.Unit;
import marker.SuccessContinuationMarker;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run(); each value from 0 to 26 is set by exactly one constructor, and
     * 26 falls to the default branch.
     */
    public final int type;

    /**
     * For the handler, transform, listener, SplitCompat and install manager constructors this
     * holds the second parameter, not the first, so the argument order seen here differs from the
     * parameter order.
     */
    public final Object first;

    /**
     * Holds the other argument; run() casts it without checks, so a value that does not match its
     * type code fails there with ClassCastException.
     */
    public final Object second;

    public TaskRunnable(com.google.android.gms.cloudmessaging.a_2 connection, IBinder iBinder) {
        this.type = 0;
        this.first = connection;
        this.second = iBinder;
    }

    public TaskRunnable(com.google.android.gms.cloudmessaging.a_2 connection, Request request) {
        this.type = 1;
        this.first = connection;
        this.second = request;
    }

    public TaskRunnable(NonGmsServiceBrokerClient brokerClient, IBinder iBinder) {
        this.type = 2;
        this.first = brokerClient;
        this.second = iBinder;
    }

    public TaskRunnable(zace handler, zak signInResponse) {
        this.type = 3;
        this.second = handler;
        this.first = signInResponse;
    }

    public TaskRunnable(zacn resultTransform, Result result) {
        this.type = 4;
        this.second = resultTransform;
        this.first = result;
    }

    public TaskRunnable(ContinuationListener listener, Task task) {
        this.type = 5;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(TaskContinuationListener listener, Task task) {
        this.type = 6;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(com.google.android.gms.tasks.b_2 listener, Task task) {
        this.type = 7;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(com.google.android.gms.tasks.c_2 listener, Task task) {
        this.type = 8;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(com.google.android.gms.tasks.d_2 listener, Task task) {
        this.type = 9;
        this.second = listener;
        this.first = task;
    }

    /**
     * The marker is not stored; it only separates this SuccessContinuation form, code 10, from the
     * Continuation form, code 6, which takes the same listener and task types.
     */
    public TaskRunnable(TaskContinuationListener listener, Task task, SuccessContinuationMarker marker) {
        this.type = 10;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(com.google.android.gms.tasks.f_2 resultTask, Callable callable) {
        this.type = 11;
        this.first = resultTask;
        this.second = callable;
    }

    public TaskRunnable(t_2 packService, AssetPackState assetPackState) {
        this.type = 12;
        this.first = packService;
        this.second = assetPackState;
    }

    public TaskRunnable(t_2 packService, Bundle bundle) {
        this.type = 13;
        this.first = packService;
        this.second = bundle;
    }

    public TaskRunnable(w0_2 stateStore, t0_2 stateUpdate) {
        this.type = 14;
        this.first = stateStore;
        this.second = stateUpdate;
    }

    public TaskRunnable(b1_2 receiver, Intent intent) {
        this.type = 15;
        this.first = receiver;
        this.second = intent;
    }

    public TaskRunnable(g1_2 purgeHandler, f1_2 purgeTask) {
        this.type = 16;
        this.first = purgeHandler;
        this.second = purgeTask;
    }

    public TaskRunnable(SplitCompat splitCompat, Set set) {
        this.type = 17;
        this.first = set;
        this.second = splitCompat;
    }

    public TaskRunnable(LocalSplitInstallManager installManager, SplitInstallRequest splitInstallRequest) {
        this.type = 18;
        this.first = splitInstallRequest;
        this.second = installManager;
    }

    public TaskRunnable(FakeSplitInstallManager fakeSplitInstallManager, SplitInstallSessionState splitInstallSessionState) {
        this.type = 19;
        this.first = fakeSplitInstallManager;
        this.second = splitInstallSessionState;
    }

    public TaskRunnable(com.google.android.play.core.tasks.a_2 listener, com.google.android.play.core.tasks.Task task) {
        this.type = 20;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(b_2 listener, com.google.android.play.core.tasks.Task task) {
        this.type = 21;
        this.second = listener;
        this.first = task;
    }

    public TaskRunnable(com.google.android.play.core.tasks.c_2 listener, com.google.android.play.core.tasks.Task task) {
        this.type = 22;
        this.second = listener;
        this.first = task;
    }

    /**
     * Code 25 here, while the next two constructors take 23 and 24; codes match the switch cases,
     * not declaration order.
     */
    public TaskRunnable(SerialExecutor executor, Runnable runnable) {
        this.type = 25;
        this.first = executor;
        this.second = runnable;
    }

    public TaskRunnable(ReferenceQueue referenceQueue, Set set) {
        this.type = 23;
        this.first = referenceQueue;
        this.second = set;
    }

    public TaskRunnable(Callable callable, TaskCompletionSource taskCompletionSource) {
        this.type = 24;
        this.first = callable;
        this.second = taskCompletionSource;
    }

    public TaskRunnable(kotlinx.coroutines.b_2 dispatcher, ResumableTask task) {
        this.type = 26;
        this.first = dispatcher;
        this.second = task;
    }

    @Override
    public void run() {
        // Stays true; it is read only by the checkState call in case 25.
        boolean z = true;
        switch (this.type) {
            case 0: {
                com.google.android.gms.cloudmessaging.a_2 connection = (com.google.android.gms.cloudmessaging.a_2) this.first;
                IBinder iBinder = (IBinder) this.second;
                // Binder check, wrapper creation, the change of a and scheduling all happen under
                // the connection's monitor, so code locking the same object cannot see a
                // half-finished step.
                synchronized (connection) {
                    // A null binder is reported through a(0, ...) and no wrapper or sender is
                    // created.
                    if (iBinder == null) {
                        connection.a(0, "Null service connection");
                    } else {
                        try {
                            connection.g = new MessengerWrapper(iBinder);
                        } catch (RemoteException e) {
                            connection.a(0, e.getMessage());
                            return;
                        }
                        // Only once the wrapper exists is a set to 2 and a QueuedRequestSender for
                        // this connection handed to the executor from zze.zzb(connection.a0).
                        connection.a = 2;
                        zze.zzb(connection.a0).execute(new QueuedRequestSender(connection));
                    }
                }
                break;
            }
            // Timeout path: the request is found in Z by its requestId, and if it is no longer
            // registered nothing happens.
            case 1: {
                com.google.android.gms.cloudmessaging.a_2 connection = (com.google.android.gms.cloudmessaging.a_2) this.first;
                int i = ((Request) this.second).requestId;
                synchronized (connection) {
                    Request remove = connection.Z.get(i);
                    if (remove != null) {
                        // Removing before fail, under the lock, means this path fails a registered
                        // request at most once, and c() runs only when something was removed; fail
                        // uses zzp code 3.
                        connection.Z.remove(i);
                        remove.fail(new zzp(3, "Timed out waiting for response"));
                        connection.c();
                    }
                }
                break;
            }
            case 2:
                ((NonGmsServiceBrokerClient) this.first).zaa((IBinder) this.second);
                break;
            case 3:
                // zace.zaa receives the handler and the sign-in response, which the constructor
                // stored in second and first.
                zace.zaa((zace) this.second, (zak) this.first);
                break;
            // Runs onSuccess of the transform from zacn.zaa with BasePendingResult.zaa set to
            // TRUE; the resulting PendingResult is posted as message 0 to the handler from zab,
            // and a RuntimeException, including the NullPointerException from checkNotNull when
            // zaa yields null, is posted as message 1.
            case 4: {
                zacn resultTransform = (zacn) this.second;
                try {
                    BasePendingResult.zaa.set(Boolean.TRUE);
                    PendingResult pendingResult = Preconditions.checkNotNull(zacn.zaa(resultTransform)).onSuccess((Result) this.first);
                    zacn.zab(resultTransform).sendMessage(zacn.zab(resultTransform).obtainMessage(0, pendingResult));
                } catch (RuntimeException e2) {
                    zacn.zab(resultTransform).sendMessage(zacn.zab(resultTransform).obtainMessage(1, e2));
                } finally {
                    BasePendingResult.zaa.set(Boolean.FALSE);
                    zacn.zaa(resultTransform, (Result) this.first);
                    GoogleApiClient googleApiClient = (GoogleApiClient) zacn.zac(resultTransform).get();
                    if (googleApiClient != null) {
                        googleApiClient.zab(resultTransform);
                    }
                }
                return;
            }
            case 5: {
                // A canceled antecedent leads only to c() on resultTask; the continuation is not
                // called.
                if (((Task) this.first).isCanceled()) {
                    ((ContinuationListener) this.second).resultTask.c();
                    return;
                }
                // b(result) is reached only after a normal return from then, a null result
                // included; any other Exception from the continuation goes to a() as thrown.
                Object result;
                try {
                    result = ((ContinuationListener) this.second).continuation.then((Task) this.first);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((ContinuationListener) this.second).resultTask.a((Exception) e3.getCause());
                        return;
                    } else {
                        ((ContinuationListener) this.second).resultTask.a(e3);
                        return;
                    }
                } catch (Exception e4) {
                    ((ContinuationListener) this.second).resultTask.a(e4);
                    return;
                }
                ((ContinuationListener) this.second).resultTask.b(result);
                return;
            }
            case 6: {
                Task task;
                try {
                    // No cancellation check here, unlike case 5: the continuation receives the
                    // antecedent in any state and must return a Task.
                    task = (Task) ((Continuation) ((TaskContinuationListener) this.second).continuation).then((Task) this.first);
                } catch (RuntimeExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((TaskContinuationListener) this.second).resultTask.a((Exception) e5.getCause());
                        return;
                    } else {
                        ((TaskContinuationListener) this.second).resultTask.a(e5);
                        return;
                    }
                } catch (Exception e6) {
                    ((TaskContinuationListener) this.second).resultTask.a(e6);
                    return;
                }
                // A null Task becomes a NullPointerException passed to onFailure; otherwise the
                // same listener is registered for success, failure and cancellation of the
                // returned task on TaskExecutors.zza, so its outcome arrives later through those
                // callbacks.
                if (task == null) {
                    ((TaskContinuationListener) this.second).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    Executor executor = TaskExecutors.zza;
                    task.addOnSuccessListener(executor, (TaskContinuationListener) this.second);
                    task.addOnFailureListener(executor, (TaskContinuationListener) this.second);
                    task.addOnCanceledListener(executor, (TaskContinuationListener) this.second);
                    return;
                }
            }
            case 7:
                // Cases 7 to 9 call the callback in c while holding the listener's b monitor and
                // only if c is non-null, so the check and the call cannot be split by other code
                // locking b.
                synchronized (((com.google.android.gms.tasks.b_2) this.second).b) {
                    com.google.android.gms.tasks.b_2 completeListener = (com.google.android.gms.tasks.b_2) this.second;
                    if (completeListener.c != null) {
                        completeListener.c.onComplete((Task) this.first);
                    }
                }
                break;
            case 8:
                synchronized (((com.google.android.gms.tasks.c_2) this.second).b) {
                    com.google.android.gms.tasks.c_2 failureListener = (com.google.android.gms.tasks.c_2) this.second;
                    if (failureListener.c != null) {
                        // checkNotNull throws NullPointerException if getException returns null,
                        // so this case relies on the task having failed.
                        failureListener.c.onFailure(Preconditions.checkNotNull(((Task) this.first).getException()));
                    }
                }
                break;
            case 9:
                synchronized (((com.google.android.gms.tasks.d_2) this.second).b) {
                    com.google.android.gms.tasks.d_2 successListener = (com.google.android.gms.tasks.d_2) this.second;
                    if (successListener.c != null) {
                        // getResult is called inside the lock; on a task without a successful
                        // result it throws rather than passing a value.
                        successListener.c.onSuccess(((Task) this.first).getResult());
                    }
                }
                break;
            case 10: {
                Task then;
                try {
                    // The SuccessContinuation gets the antecedent's result itself; if the
                    // antecedent failed, getResult throws RuntimeExecutionException before then
                    // runs, and its Exception cause, or the wrapper, reaches onFailure.
                    then = ((SuccessContinuation) ((TaskContinuationListener) this.second).continuation).then(((Task) this.first).getResult());
                } catch (RuntimeExecutionException e7) {
                    if (e7.getCause() instanceof Exception) {
                        ((TaskContinuationListener) this.second).onFailure((Exception) e7.getCause());
                        return;
                    } else {
                        ((TaskContinuationListener) this.second).onFailure(e7);
                        return;
                    }
                } catch (CancellationException e8) {
                    TaskContinuationListener listener = (TaskContinuationListener) this.second;
                    switch (listener.kind) {
                        case 0:
                            listener.resultTask.c();
                            return;
                        default:
                            listener.resultTask.c();
                            return;
                    }
                } catch (Exception e9) {
                    ((TaskContinuationListener) this.second).onFailure(e9);
                    return;
                }
                // Null and non-null results are handled exactly as in case 6.
                if (then == null) {
                    ((TaskContinuationListener) this.second).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    Executor executor = TaskExecutors.zza;
                    then.addOnSuccessListener(executor, (TaskContinuationListener) this.second);
                    then.addOnFailureListener(executor, (TaskContinuationListener) this.second);
                    then.addOnCanceledListener(executor, (TaskContinuationListener) this.second);
                    return;
                }
            }
            case 11:
                // The callable's value goes to b; an Exception goes to a unchanged, and any other
                // Throwable, such as an Error, is wrapped in RuntimeException first.
                try {
                    ((com.google.android.gms.tasks.f_2) this.first).b(((Callable) this.second).call());
                    return;
                } catch (Exception e10) {
                    ((com.google.android.gms.tasks.f_2) this.first).a(e10);
                    return;
                } catch (Throwable th) {
                    ((com.google.android.gms.tasks.f_2) this.first).a(new RuntimeException(th));
                    return;
                }
            case 12:
                ((t_2) this.first).i((AssetPackState) this.second);
                break;
            case 13: {
                t_2 packService = (t_2) this.first;
                Bundle bundle = (Bundle) this.second;
                // The extraction loop starts only when g.b, given a BundleCheck built from g and
                // this bundle, returns TRUE; otherwise the case does nothing.
                if (((Boolean) packService.g.b(new BundleCheck<>(packService.g, bundle, null))).booleanValue()) {
                    l0_2 extractor = packService.h;
                    Objects.requireNonNull(extractor);
                    ag_2 logger = l0_2.j;
                    logger.a("Run extractor loop", new Object[0]);
                    // compareAndSet on i lets one caller run the loop at a time: a caller finding
                    // it already true logs and returns, and the loop's owner resets it to false
                    // after the last task.
                    if (!extractor.i.compareAndSet(false, true)) {
                        logger.e("runLoop already looping; return", new Object[0]);
                        return;
                    }
                    while (true) {
                        x0_2 extractionTask;
                        try {
                            extractionTask = extractor.h.a();
                        } catch (bk error) {
                            l0_2.j.b("Error while getting next extraction task: %s", error.getMessage());
                            if (error.a >= 0) {
                                extractor.g.a().d(error.a);
                                extractor.a(error.a, error);
                            }
                            extractionTask = null;
                        }
                        if (extractionTask == null) {
                            break;
                        }
                        try {
                            // Dispatch is by concrete class to b, c, d, e or f, and an unknown
                            // class is only logged; an exception from a handler is reported with
                            // the task's j, and the loop continues with the next task.
                            if (extractionTask instanceof j0_2) {
                                extractor.b.a((j0_2) extractionTask);
                            } else if (extractionTask instanceof n1_2) {
                                extractor.c.a((n1_2) extractionTask);
                            } else if (extractionTask instanceof d1_2) {
                                extractor.d.a((d1_2) extractionTask);
                            } else if (extractionTask instanceof f1_2) {
                                extractor.e.a((f1_2) extractionTask);
                            } else if (extractionTask instanceof cw) {
                                extractor.f.a((cw) extractionTask);
                            } else {
                                l0_2.j.b("Unknown task type: %s", extractionTask.getClass().getName());
                            }
                        } catch (Exception e11) {
                            l0_2.j.b("Error during extraction task: %s", e11.getMessage());
                            extractor.g.a().d(extractionTask.j);
                            extractor.a(extractionTask.j, e11);
                        }
                    }
                    extractor.i.set(false);
                }
                return;
            }
            // Forwards the update's a field to the store's a method.
            case 14:
                ((w0_2) this.first).a(((t0_2) this.second).a);
                break;
            case 15: {
                b1_2 receiver = (b1_2) this.first;
                receiver.b.a(receiver.d, (Intent) this.second);
                break;
            }
            case 16: {
                g1_2 purgeHandler = (g1_2) this.first;
                f1_2 purgeTask = (f1_2) this.second;
                // Within the directory from purgeHandler.a.a(purgeTask.k), entries other than the
                // one named after purgeTask.a and stale.tmp go to w_2.i; within the entry named
                // after a, children not named after purgeTask.b go to w_2.i. With a = 3, b = 7 and
                // entries 1, 3 and stale.tmp, entry 1 is passed on, stale.tmp stays, and 3 keeps
                // only child 7.
                File packDir = purgeHandler.a.a(purgeTask.k);
                // A missing directory leaves the case with nothing done.
                if (packDir.exists()) {
                    for (File file : packDir.listFiles()) {
                        if (!file.getName().equals(String.valueOf(purgeTask.a)) && !file.getName().equals("stale.tmp")) {
                            w_2.i(file);
                        } else if (file.getName().equals(String.valueOf(purgeTask.a))) {
                            for (File file2 : file.listFiles()) {
                                if (!file2.getName().equals(String.valueOf(purgeTask.b))) {
                                    w_2.i(file2);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 17:
                try {
                    // Each name in the set is passed, in iteration order, to n on
                    // SplitCompat.d(splitCompat); the first exception stops the remaining names
                    // and is not rethrown.
                    Iterator it = ((Set) this.first).iterator();
                    while (it.hasNext()) {
                        SplitCompat.d((SplitCompat) this.second).n((String) it.next());
                    }
                    return;
                } catch (Exception e12) {
                    return;
                }
            case 18: {
                s_2 listeners = ((LocalSplitInstallManager) this.second).listeners;
                List<String> moduleNames = ((SplitInstallRequest) this.first).getModuleNames();
                List languages = LocalSplitInstallManager.toLanguageTags(((SplitInstallRequest) this.first).getLanguages());
                // Builds a session-state bundle with session id 0, status 5, error code 0 and both
                // byte counts 0, converts it with SplitInstallSessionState.d and hands it to k on
                // the manager's listeners.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("session_id", 0);
                bundle2.putInt("status", 5);
                bundle2.putInt("error_code", 0);
                // Module names and language tags are stored only when non-empty, so an empty list
                // leaves its key absent instead of holding an empty list.
                if (!moduleNames.isEmpty()) {
                    bundle2.putStringArrayList("module_names", new ArrayList(moduleNames));
                }
                if (!languages.isEmpty()) {
                    bundle2.putStringArrayList("languages", new ArrayList(languages));
                }
                bundle2.putLong("total_bytes_to_download", 0);
                bundle2.putLong("bytes_downloaded", 0);
                listeners.k(SplitInstallSessionState.d(bundle2));
                return;
            }
            case 19:
                ((FakeSplitInstallManager) this.first).f((SplitInstallSessionState) this.second);
                return;
            case 20:
                // Cases 20 to 22 repeat cases 7 to 9 for Play Core tasks, checking c for null
                // while holding the listener's b monitor.
                synchronized (((com.google.android.play.core.tasks.a_2) this.second).b) {
                    com.google.android.play.core.tasks.a_2 completeListener = (com.google.android.play.core.tasks.a_2) this.second;
                    if (completeListener.c != null) {
                        completeListener.c.onComplete((com.google.android.play.core.tasks.Task) this.first);
                    }
                }
                return;
            case 21:
                synchronized (((b_2) this.second).b) {
                    b_2 failureListener = (b_2) this.second;
                    if (failureListener.c != null) {
                        // getException is passed on as returned, without the checkNotNull used in
                        // case 8.
                        failureListener.c.onFailure(((com.google.android.play.core.tasks.Task) this.first).getException());
                    }
                }
                return;
            case 22:
                synchronized (((com.google.android.play.core.tasks.c_2) this.second).b) {
                    com.google.android.play.core.tasks.c_2 successListener = (com.google.android.play.core.tasks.c_2) this.second;
                    if (successListener.c != null) {
                        successListener.c.onSuccess(((com.google.android.play.core.tasks.Task) this.first).getResult());
                    }
                }
                return;
            case 23: {
                ReferenceQueue queue = (ReferenceQueue) this.first;
                Set pending = (Set) this.second;
                // Repeats while the pending set is non-empty; queue.remove() blocks until a
                // reference is enqueued.
                while (!pending.isEmpty()) {
                    // An interrupt while waiting in remove() is caught below, and the loop
                    // rechecks the set and waits again.
                    try {
                        CleanupReference reference = (CleanupReference) queue.remove();
                        // A reference is cleared and its cleanupAction run only if removing it
                        // from its liveReferences set succeeds, so each reference's action runs at
                        // most once here and references already removed are skipped.
                        if (!reference.liveReferences.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                        reference.cleanupAction.run();
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 24: {
                Object result;
                try {
                    // A normal result completes the source; an MlKitException is passed through
                    // unchanged, while any other Exception is wrapped in an MlKitException with
                    // code 13 and the cause kept, so every failure set here is an MlKitException.
                    result = ((Callable) this.first).call();
                } catch (MlKitException e13) {
                    ((TaskCompletionSource) this.second).setException(e13);
                    return;
                } catch (Exception e14) {
                    ((TaskCompletionSource) this.second).setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e14));
                    return;
                }
                ((TaskCompletionSource) this.second).setResult(result);
                return;
            }
            case 25: {
                SerialExecutor executor = (SerialExecutor) this.first;
                // checkState fails when runningThread already held a thread, so two runnables of
                // the same executor cannot overlap through this path; the current thread stays
                // recorded while the runnable runs.
                Preconditions.checkState((Thread) executor.runningThread.getAndSet(Thread.currentThread()) != null ? false : z);
                try {
                    ((Runnable) this.second).run();
                } catch (Throwable th2) {
                    // If the runnable throws, runningThread is cleared and runNext called before
                    // the throwable is rethrown, so later tasks still start; a throwable from that
                    // cleanup is handed with the first to zzbc.zza.
                    try {
                        executor.runningThread.set(null);
                        executor.runNext();
                    } catch (Throwable th3) {
                        zzbc.zza(th2, th3);
                    }
                    throw th2;
                }
                // Clearing comes before runNext so that a runnable started by runNext finds
                // runningThread empty and passes the checkState above.
                executor.runningThread.set(null);
                executor.runNext();
                return;
            }
            // Code 26 resumes the ResumableTask in the stored dispatcher, passing Unit.INSTANCE.
            default:
                ((ResumableTask) this.second).resumeIn((kotlinx.coroutines.b_2) this.first, Unit.INSTANCE);
                return;
        }
    }
}
