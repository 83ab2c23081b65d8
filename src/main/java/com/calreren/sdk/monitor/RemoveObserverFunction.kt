/*
 * Returns a new scene set with one fixed scene taken out.
 */
package com.calreren.sdk.monitor

import com.calreren.sdk.box.JGOScene

class RemoveObserverFunction(private val obs: JGOScene): (Set<JGOScene>) -> Set<JGOScene> {
    override fun invoke(it: Set<JGOScene>) = it.minus(obs)
}
