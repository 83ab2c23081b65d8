package com.calreren.sdk.infra

import app.bridge.LogSink
import com.calreren.sdk.util.JGOLogLevel
import com.calreren.sdk.util.Observer

/**
 * The SDK's logger. Messages go to the sink (built lazily, only when the sink is enabled and the
 * level is at least [minLevel]); reported errors go to [errorObserver], breadcrumbs to
 * [breadcrumbObserver].
 */
class JGOLogger(
    private val sink: LogSink,
    @JvmField val errorObserver: Observer<ReportedError>?,
    @JvmField val breadcrumbObserver: Observer<Breadcrumb>?,
    private val minLevel: JGOLogLevel?
) {
    /** An error handed to the error observer, with how much it matters. */
    class ReportedError(@JvmField val throwable: Throwable, @JvmField val severity: Severity) {
        enum class Severity { FATAL, ERROR, DEBUG, CONTENT }

        override fun toString(): String = "ReportedError($severity, $throwable)"
    }

    /** A trail entry handed to the breadcrumb observer. */
    class Breadcrumb(@JvmField val type: Type, @JvmField val data: Map<String, Any?>) {
        enum class Type { NAVIGATION, MANUAL }

        /** The scene item now on top of the stack (its text form is recorded), and the stack depth. */
        constructor(topScene: Any, depth: Int) : this(Type.NAVIGATION, mapOf("scene" to topScene.toString(), "depth" to depth))

        override fun toString(): String = "Breadcrumb($type, $data)"
    }

    val isEnabled: Boolean
        get() = sink.isEnabled()

    private fun emit(level: JGOLogLevel, tag: String, err: Throwable?, message: () -> String) {
        if (minLevel != null && level < minLevel) return
        if (!sink.isEnabled()) return
        sink.log(level, tag, message(), err)
    }

    fun verbose(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.VERBOSE, tag, err, message)

    fun debug(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.DEBUG, tag, err, message)

    fun log(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.DEBUG, tag, err, message)

    fun info(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.INFO, tag, err, message)

    fun warn(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.WARN, tag, err, message)

    fun error(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.ERROR, tag, err, message)

    fun d(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.DEBUG, tag, err, message)

    fun i(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.INFO, tag, err, message)

    fun e(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.ERROR, tag, err, message)

    fun f(tag: String, err: Throwable? = null, message: () -> String) = emit(JGOLogLevel.INFO, tag, err, message)

    /** Logs the throwable at error level and reports it as an error. */
    fun error(err: Throwable) {
        emit(JGOLogLevel.ERROR, "JGOLogger", err) { err.toString() }
        report(err, ReportedError.Severity.ERROR)
    }

    /** Logs the throwable at error level without reporting it. */
    @JvmOverloads
    fun logException(err: Throwable, msg: String? = null) {
        emit(JGOLogLevel.ERROR, "JGOLogger", err) { msg ?: err.toString() }
    }

    fun logThrowable(err: Throwable) = logException(err)

    fun logError(err: Throwable) = logException(err)

    /** Logs the throwable and hands it to the error observer with the given severity. */
    @JvmOverloads
    fun report(err: Throwable, severity: ReportedError.Severity = ReportedError.Severity.ERROR) {
        emit(if (severity == ReportedError.Severity.DEBUG) JGOLogLevel.DEBUG else JGOLogLevel.ERROR, "JGOLogger", err) {
            "Reported ($severity): $err"
        }
        errorObserver?.observe(ReportedError(err, severity))
    }

    fun reportError(err: Throwable) = report(err, ReportedError.Severity.ERROR)

    fun reportContent(err: Throwable) = report(err, ReportedError.Severity.CONTENT)

    fun reportFatal(err: Throwable) = report(err, ReportedError.Severity.FATAL)
}
