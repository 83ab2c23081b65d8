package com.calreren.sdk.api

/**
 * Receives the app's life-cycle events: the main view's own steps, the app's start, content
 * coming back, all views stopping, and the app's data being cleared.
 */
interface JGOAppCycleListener {
    fun onAppStarted()
    fun onViewCreated()
    fun onViewStarted()
    fun onViewResumed()
    fun onContentResumed()
    fun onViewPaused()
    fun onViewStopped()
    fun onViewDestroyed()
    fun onAllViewsStopped()
    fun onClearAppData()
}
