/*
 * Returns a new scene set with one fixed scene added to it.
 */
package com.calreren.sdk.monitor

import com.calreren.sdk.box.JGOScene

class AddObserverFunction(private val obs: JGOScene): (Set<JGOScene>) -> Set<JGOScene> {
    override fun invoke(it: Set<JGOScene>) = it.plus(obs)
}
