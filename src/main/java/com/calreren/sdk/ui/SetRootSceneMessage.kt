package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOScene

/** Builds the log message describing a root scene change. */
private class SetRootSceneMessage(
    private val newScene: JGOScene,
    private val traySize: Float?,
    private val newEdge: JGOTray.Edge
) : () -> String {
    /**
     * As a () -> String, the message text is built only when invoked.
     */
    override fun invoke() = "setRootScene($newScene, $traySize, $newEdge)"
}
