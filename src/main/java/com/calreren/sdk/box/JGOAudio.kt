/*
 * Reports whether audio is on, as read from the repository variable named "audioEnabled", and
 * pushes its truthiness to audioEnabledState subscribers whenever that variable changes. On each
 * app start it asks the repository for that variable, passing true as the value to create it with.
 */
package com.calreren.sdk.box

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.util.ObserverSet
import app.util.ValueConverters
import app.util.observe
import app.util.observeValue
import com.calreren.sdk.monitor.JGOVariableValueType

class JGOAudio(
    appCycleEvents: AppCycleEvents,
    private val variableRepository: JGOVariableRepository
) {

    val audioEnabledState = ObserverSet<Boolean>()

    init {
        variableRepository.variableChanges.observe {
            if(it.name == "audioEnabled") {
                audioEnabledState.emit(isAudioEnabled())
            }
        }

        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onAppStarted() {
                variableRepository.getOrCreateVariable(
                    "audioEnabled",
                    JGOVariableValueType.BooleanValueType.INSTANCE,
                    true
                )
            }
        })
    }

    fun isAudioEnabled(): Boolean {
        val audioVariable = variableRepository.findVariable("audioEnabled")
        // The stored value goes through ValueConverters.isTruthy, so non-Boolean values are
        // accepted too; a missing variable passes null.
        return ValueConverters.isTruthy(audioVariable?.value)
    }

}
