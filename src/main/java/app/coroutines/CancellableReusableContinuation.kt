package app.coroutines

import coroutineutils.resumeWithFailure
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Continuation that can be awaited repeatedly: [resumeWith] either resumes the pending [await] call
 * or keeps the result for the next one.
 *
 * A pending [await] call is resumed with the cause when the job of its context is cancelled.
 */
internal class CancellableReusableContinuationJGO<T> : Continuation<T> {
    /**
     * Holds null when empty, the parked caller's Continuation, or a stored value or Throwable for
     * the next await.
     */
    @Volatile
    private var state: Any? = null

    @Volatile
    private var jobCancellationHandler: Any? = null

    /**
     * Resumes the parked caller with e, or stores e for the next await, then stops watching the
     * job.
     */
    fun cancel(e: Throwable) {
        resumeWithException(e)
        (jobCancellationHandlerUpdater.getAndSet(this, null) as JobCancellationHandler?)?.dispose()
    }

    suspend fun await(): T {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            // take a stored result, or park the caller until resumeWith
            while (true) {
                val oldState = state
                when {
                    oldState == null -> {
                        if (stateUpdater.compareAndSet(this, null, continuation)) break
                    }

                    // Setting the state back to null consumes the stored result, so each result
                    // reaches one await only. A stored Throwable is thrown to the caller.
                    stateUpdater.compareAndSet(this, oldState, null) -> {
                        if (oldState is Throwable) throw oldState
                        return@suspendCoroutineUninterceptedOrReturn oldState
                    }
                }
            }

            val currentJobHandler = jobCancellationHandler as JobCancellationHandler?
            val currentJob = continuation.context[Job]
            when {
                // the job of this call is already being watched
                currentJobHandler?.job === currentJob -> {}

                currentJob != null -> {
                    val newJobHandler = JobCancellationHandler(currentJob)
                    var oldJobHandler: JobCancellationHandler?
                    do {
                        oldJobHandler = jobCancellationHandler as JobCancellationHandler?
                        if (oldJobHandler?.job === currentJob) {
                            // a handler for this job has been installed meanwhile
                            newJobHandler.dispose()
                            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                        }
                    } while (!jobCancellationHandlerUpdater.compareAndSet(this, oldJobHandler, newJobHandler))
                    oldJobHandler?.dispose()
                }

                else -> (jobCancellationHandlerUpdater.getAndSet(this, null) as JobCancellationHandler?)?.dispose()
            }
            COROUTINE_SUSPENDED
        }
    }

    /**
     * The parked caller's context, or EmptyCoroutineContext when no caller is parked.
     */
    override val context: CoroutineContext
        get() = (state as? Continuation<*>)?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<T>) {
        while (true) {
            val oldState = state
            // If a result is already stored and no caller is parked, this result is dropped. Only
            // the first result between two awaits is kept.
            val newState = if (oldState == null) result.exceptionOrNull() ?: result.getOrThrow() else if (oldState !is Continuation<*>) return else null
            if (stateUpdater.compareAndSet(this, oldState, newState)) {
                if (oldState is Continuation<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (oldState as Continuation<T>).resumeWith(result)
                }
                return
            }
        }
    }

    /**
     * Resumes the pending continuation with [exception] if it runs in [job].
     */
    private fun resumeWaitingWithException(job: Job, exception: Throwable) {
        while (true) {
            val continuation = state
            // Only a caller from the cancelled job is resumed. A later await running under a
            // different job is left parked.
            if (continuation !is Continuation<*> || continuation.context[Job] !== job) return
            if (stateUpdater.compareAndSet(this, continuation, null)) {
                resumeWithFailure(exception, continuation)
                return
            }
        }
    }

    /**
     * Watches the job of the pending continuation and resumes it with the cause when the job is cancelled.
     */
    @OptIn(InternalCoroutinesApi::class)
    private inner class JobCancellationHandler(val job: Job) : (Throwable?) -> Unit {
        private var handle: DisposableHandle?

        init {
            // onCancelling = true runs the handler as soon as the job starts cancelling, rather
            // than after it completes.
            @Suppress("LeakingThis")
            handle = job.invokeOnCompletion(onCancelling = true, handler = this)
            // a job that is no longer active keeps no handle
            if (!job.isActive) {
                handle = null
            }
        }

        fun dispose() {
            handle?.let {
                handle = null
                it.dispose()
            }
        }

        override fun invoke(cause: Throwable?) {
            // Clears the field only if it still holds this handler, so a newer handler for another
            // job stays installed.
            jobCancellationHandlerUpdater.compareAndSet(this@CancellableReusableContinuationJGO, this, null)
            dispose()
            if (cause != null) {
                resumeWaitingWithException(job, cause)
            }
        }
    }

    companion object {
        /**
         * Field updaters give compare-and-set on the volatile fields without an atomic wrapper
         * object per instance.
         */
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CancellableReusableContinuationJGO::class.java, Any::class.java, CancellableReusableContinuationJGO<*>::state.name
        )
        private val jobCancellationHandlerUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CancellableReusableContinuationJGO::class.java, Any::class.java, CancellableReusableContinuationJGO<*>::jobCancellationHandler.name
        )

    }
}
