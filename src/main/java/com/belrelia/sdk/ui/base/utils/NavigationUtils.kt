package com.belrelia.sdk.ui.base.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import kotlin.reflect.KClass

val Fragment.navController: FragmentNavigationController
    get() = FragmentNavigationController(this)

fun Fragment.getNavController(): FragmentNavigationController = navController

@JvmName("navControllerOf")
fun getNavController(fragment: Fragment): FragmentNavigationController = fragment.navController

/**
 * False when there is no current destination.
 */
fun NavController.has(id: Int): Boolean =
    currentDestination?.has(id) ?: false

// Looks for the id on the destination itself and then on its parent graphs
fun NavDestination.has(id: Int): Boolean {
    var destination: NavDestination? = this
    var destinationId: Int
    do {
        // this is non-null, so the first pass always reads an id.
        destinationId = destination!!.id
        if (destinationId == id) break
        destination = destination.parent
    } while (destination != null)
    // If no ancestor matched, destinationId holds the root's id, not id.
    return destinationId == id
}

fun <Model : ViewModel> FragmentActivity.getViewModel(
    modelClass: KClass<Model>,
    factory: ViewModelProvider.Factory? = null
): Model = getModelProvider(factory)[modelClass.java]

fun FragmentActivity.getModelProvider(
    factory: ViewModelProvider.Factory? = null
): ViewModelProvider {
    // NewInstanceFactory needs a public no-argument constructor on the model class.
    val f = factory ?: ViewModelProvider.NewInstanceFactory()
    return ViewModelProvider(viewModelStore, f)
}

/**
 * If the store is not yet marked active, savedState is cleared. Returns whether it was already
 * marked.
 */
fun FragmentActivity.invalidateModelStore(savedState: Bundle?): Boolean {
    val model = getViewModel(ModelProviderViewModel::class)
    val initialized = model.active
    if (!initialized) {
        model.active = true
        savedState?.clear()
    }
    return initialized
}

inline fun <reified Model : ViewModel> FragmentActivity.lazyViewModel(
    factory: ViewModelProvider.Factory? = null
): Lazy<Model> = lazy { getViewModel(Model::class, factory) }

fun FragmentActivity.setInitialModel(model: ViewModel) {
    getViewModel(ModelProviderViewModel::class).setModel(model)
}

fun <Model : ViewModel> Fragment.getViewModel(
    modelClass: KClass<Model>,
    factory: ViewModelProvider.Factory? = null
): Model = getViewModel(modelClass.java, factory)

fun <Model : ViewModel> Fragment.getViewModel(
    modelClass: Class<Model>,
    factory: ViewModelProvider.Factory? = null
): Model {
    // Throws when the fragment is not attached to an activity.
    val activity = this.activity!!

    // A model held by the activity's ModelProviderViewModel is served through ViewModelFactory in
    // this fragment's store.
    val initModel = activity.getModelProvider()[ModelProviderViewModel::class.java]
        .takeModel(modelClass)

    val model = when {
        initModel != null -> // Reuse initial model
            getModelProvider(ViewModelFactory(initModel)).get(modelClass)
        else -> try {
            getModelProvider(factory).get(modelClass)
        } catch (t: Throwable) {
            // Construction failures are rethrown with a hint naming the class.
            throw Exception(
                "${modelClass.canonicalName} should be provided via " +
                        "\"navController.navigate(resId, activity, model)\"", t
            )
        }
    }
    return model
}

fun Fragment.getModelProvider(
    factory: ViewModelProvider.Factory? = null
): ViewModelProvider {
    val f = factory ?: ViewModelProvider.NewInstanceFactory()
    return ViewModelProvider(viewModelStore, f)
}

inline fun <reified Model : ViewModel> Fragment.lazyViewModel(
    factory: ViewModelProvider.Factory? = null
): Lazy<Model> = lazy { getViewModel(Model::class, factory) }

inline fun <reified Model : ViewModel> Fragment.lazyActivityViewModel(
    factory: ViewModelProvider.Factory? = null
): Lazy<Model> = lazy { activity!!.getViewModel(Model::class, factory) }
