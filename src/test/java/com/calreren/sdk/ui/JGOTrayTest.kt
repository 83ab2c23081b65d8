package com.calreren.sdk.ui

import app.bridge.AppCycleEvents
import app.bridge.LogSink
import app.util.Lock2
import app.util.Scheduler
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.util.JGOLogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.locks.ReentrantLock

/** The tray drawer: clearing the app data closes it and brings back its default edge and size. */
class JGOTrayTest {
    private val lock = ReentrantLock()
    private val scheduler = object : Scheduler {
        override fun getState() = object : Lock2 {
            override fun lock() = lock.lock()
            override fun unlock() = lock.unlock()
        }
        override fun stop(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun isRunning() = false
        override fun start(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun startAfter(delayMillis: Int): CoroutineDispatcher = Dispatchers.Unconfined
    }
    private val logger = JGOLogger(object : LogSink {
        override fun isEnabled() = false
        override fun log(level: JGOLogLevel, tag: String, message: String, throwable: Throwable?) {}
    }, null, null, null)

    @Test
    fun clearingAppDataClosesTheTrayAndRestoresItsDefaults() {
        val events = AppCycleEvents()
        val tray = JGOTray(JGOReports(logger, null, null, null, null, null, scheduler), events, logger)
        tray.setTrayVisible(true)
        tray.edge = JGOTray.Edge.RIGHT
        tray.traySize = 320f

        events.listeners.emit { listener: JGOAppCycleListener -> listener.onClearAppData() }

        assertFalse(tray.getTrayVisible())
        assertEquals(JGOTray.Edge.LEFT, tray.edge)
        assertEquals(200f, tray.traySize)
        assertNull(tray.scene)
    }
}
