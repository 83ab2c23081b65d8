/*
 * Finds the NavController that owns a fragment and sends navigation through it, with extra guards.
 * Each public call first finds the controller through getRawController, which checks
 * NavHostFragment ancestors before falling back to the fragment's view. navigate only proceeds
 * while the fragment is attached and is still the current destination. It can hand a ViewModel to
 * the activity's ModelProviderViewModel, then resolves the action much as NavController does.
 * navigateUp pops the back stack and can finish the activity when nothing was popped.
 */
package com.belrelia.sdk.ui.base.utils

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.belrelia.sdk.core.utils.LogUtils

class FragmentNavigationController(private val fragment: Fragment) {

    /**
     * The search is repeated on each call, so it follows the fragment's current place in the
     * hierarchy; a NavHostFragment ancestor, or one set as primary navigation fragment of an
     * ancestor's manager, wins over the view lookup.
     */
    private fun getRawController() : NavController {
        val fragment : Fragment = fragment
        // Walk up the fragment hierarchy looking for the hosting NavHostFragment
        var current: Fragment? = fragment
        while (current != null) {
            if (current is NavHostFragment) {
                return current.navController
                    ?: throw IllegalStateException("NavController is not available before onCreate()")
            }
            val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
            if (primaryNavigationFragment is NavHostFragment) {
                return primaryNavigationFragment.navController
                    ?: throw IllegalStateException("NavController is not available before onCreate()")
            }
            current = current.parentFragment
        }
        // Reached only when no NavHostFragment was found; throws if the fragment has no view yet.
        val view = fragment.view
            ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
        return Navigation.findNavController(view)
    }

    fun has(destinationId: Int): Boolean {
        return getRawController().has(destinationId)
    }


    fun navigate(
        action: Int,
        data: ViewModel? = null,
        navOptions: NavOptions? = null,
        navExtras: Navigator.Extras? = null
    ) {
        if (fragment.activity == null) {
            throw RuntimeException(
                "Navigation not allowed here (activity is null / fragment not attached)"
            )
        }
        val dest = getRawController().currentDestination
        // Only fragment destinations are compared; if an earlier navigate already left this
        // fragment, the class names differ and the call is logged and dropped rather than thrown.
        if (dest is FragmentNavigator.Destination && fragment.javaClass.name != dest.className) {
            LogUtils.wtf(
                "Wrong destination:\n" +
                        "\tSupposed: ${fragment.javaClass}\n" +
                        "\tActual:   ${dest.className}\n" +
                        "\tCommon case: you perform same navigation 2 times"
            )
            return
        }
        // The model is stored before the target is resolved, so it stays set even if a later step
        // throws.
        data?.let {
            fragment.activity!!.getModelProvider()
                .get(ModelProviderViewModel::class.java)
                .setModel(it)
        }
        // Resolve the action / destination the same way the NavController does
        val rawController = getRawController()
        val currentNode = rawController.currentBackStackEntry?.destination ?: rawController.graph
        if (currentNode == null) throw IllegalStateException("no current navigation node")

        val actionId: Int
        // An action id defined on the current node is translated to its target; any other value is
        // used as a destination id, so both kinds are accepted.
        var navAction = currentNode.getAction(action)
        var combinedNavOptions = navOptions
        var finalArgs: Bundle? = null

        if (navAction != null) {
            // Options passed by the caller take precedence over the action's own options.
            if (combinedNavOptions == null) {
                combinedNavOptions = navAction.navOptions
            }
            actionId = navAction.destinationId
            val navActionArgs = navAction.defaultArguments
            if (navActionArgs != null) {
                finalArgs = Bundle()
                finalArgs.putAll(navActionArgs)
            }
        } else {
            actionId = action
        }

        // A target of 0 with popUpTo set only pops, e.g. popUpToId X with inclusive true removes
        // entries down through X.
        if (actionId == 0 && combinedNavOptions != null && combinedNavOptions.popUpToId != -1) {
            rawController.popBackStack(combinedNavOptions.popUpToId, combinedNavOptions.isPopUpToInclusive())
            return
        }

        if (actionId == 0) {
            throw IllegalArgumentException(
                "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
            )
        }

        val node = rawController.findDestination(actionId)
        if (node == null) {
            val dest = NavDestination.getDisplayName(rawController.context, actionId)
            val from = if (navAction != null) {
                " referenced from action ${NavDestination.getDisplayName(rawController.context, action)}"
            } else ""

            throw IllegalArgumentException(
                "navigation destination $dest${from} is unknown to this NavController"
            )
        }
        rawController.navigate(node.id, finalArgs, combinedNavOptions, navExtras)
    }


    fun navigateUp(
        destinationId: Int = 0,
        inclusive: Boolean = false,
        finishIfEmpty: Boolean = true,
    ): Boolean {
        // With destinationId 0 the current destination itself is popped inclusively; a null
        // current destination gives false.
        val result = if (destinationId != 0) getRawController().popBackStack(
            destinationId,
            inclusive
        ) else getRawController().run { currentDestination?.let { popBackStack(it.id, true) } ?: false }

        // false means nothing was popped, which by default closes the activity.
        if (!result && finishIfEmpty) {
            fragment.activity?.finish()
        }
        return result
    }
}
