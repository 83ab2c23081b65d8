/*
 * A binding table with no appliers registered for any attribute key.
 */
package com.calreren.sdk.ui

import app.layout.BaseBoxProperties
import com.calreren.sdk.box.JGOBox

internal val EmptyBindings = JGOViewBindings<JGOBox, BaseBoxProperties> { }
