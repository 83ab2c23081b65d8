/*
 * Returns one prebuilt ViewModel for any requested class, so a provider can use an instance built
 * with constructor arguments.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class ViewModelFactory<Model: ViewModel>  (private val model: Model) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <ModelClass : ViewModel> create(modelClass: Class<ModelClass>): ModelClass = model as ModelClass
}
