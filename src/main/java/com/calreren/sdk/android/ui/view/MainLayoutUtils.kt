package com.calreren.sdk.android.ui.view

import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Returns the [LifecycleOwner] found for this [View], else the first [LifecycleOwner] in the
 * chain of its context and base contexts; throws if there is none.
 */
internal fun View.findLifecycleOwner() = findViewTreeLifecycleOwner()
    ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<LifecycleOwner>()
        .firstOrNull()
        ?: error("Requires LifecycleOwner but context is $context")
