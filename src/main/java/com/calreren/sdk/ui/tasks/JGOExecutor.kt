package com.calreren.sdk.ui.tasks

import com.calreren.sdk.infra.JGOLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.util.Scheduler as JGOThreadManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs coroutines on the background or foreground dispatcher from the thread manager, with both
 * scopes sharing one parent job and one exception handler.
 */
class JGOExecutor(
    /**
     * Manages threads -- described in [JGOThreadManager].
     */
    private val threads: JGOThreadManager,

    private val logger: JGOLogger
) {
    /**
     * Supervisor job for structured concurrency, shared by [backgroundScope] and [foregroundScope].
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Logs exceptions thrown by the jobs launched in our scopes
     */
    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Called only for exceptions that escape a launched coroutine. The exception is logged and
        // goes no further.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.logException(exception)
        }
    }

    fun backgroundDispatcher(): CoroutineDispatcher = threads.stop()

    /**
     * Scope used for all background work: [launchInBackground] will launch in this scope
     */
    val backgroundScope: CoroutineScope by lazy {
        // Built lazily, so the thread manager's dispatcher is first fetched on first access, not
        // at construction.
        CoroutineScope(backgroundDispatcher() + supervisorJob + exceptionHandler)
    }

    fun foregroundDispatcher(): CoroutineDispatcher = threads.start()

    /**
     * Scope used for all foreground UI work: [launchInForeground] will launch in this scope
     */
    private val foregroundScope: CoroutineScope by lazy {
        // Shares the supervisor job with the background scope, so a failing foreground job cancels
        // neither scope's other jobs.
        CoroutineScope(foregroundDispatcher() + supervisorJob + exceptionHandler)
    }

    /**
     * Launch some coroutine on our background scope.
     */
    fun launchInBackground(
        context: CoroutineContext = EmptyCoroutineContext,
        runnable: suspend () -> Unit
    ): Job = backgroundScope.launch(context = context) { runnable() }

    /**
     * Launch some coroutine on our foreground scope
     */
    fun launchInForeground(runnable: suspend () -> Unit): Job = foregroundScope.launch {
        // The caller's block runs inside the scope's handler, so its exceptions are logged instead
        // of thrown back to the caller.
        runnable()
    }

    companion object
}
