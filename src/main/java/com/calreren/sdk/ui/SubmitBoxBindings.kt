/*
 * Supplies the binding function for submit boxes, typed on SubmitBox and the base box properties
 * view.
 */
package com.calreren.sdk.ui

import app.core.SubmitBox
import app.layout.BaseBoxProperties

internal object SubmitBoxBindings : (JGOViewBindings.BindingScope<SubmitBox, BaseBoxProperties>) -> Unit {

    override fun invoke(binder: JGOViewBindings.BindingScope<SubmitBox, BaseBoxProperties>) {
    }
}
