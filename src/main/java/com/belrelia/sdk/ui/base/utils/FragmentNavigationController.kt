package com.belrelia.sdk.ui.base.utils

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.a0_2
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.belrelia.sdk.core.utils.LogUtils

import d3.g_2
import d3.i_2

class FragmentNavigationController(private val fragment: Fragment) {

    private fun getRawController() : NavController {
        val fragment : Fragment = fragment
        // Walk up the fragment hierarchy looking for the hosting NavHostFragment
        var current: Fragment? = fragment
        // Each level checks the fragment, then a NavHostFragment held by its fragment manager,
        // then moves to the parent. The view is consulted only after the chain ends.
        while (current != null) {
            if (current is NavHostFragment) {
                return current.a
                    ?: throw IllegalStateException("NavController is not available before onCreate()")
            }
            val primaryNavigationFragment = current.requireFragmentManager().u
            if (primaryNavigationFragment is NavHostFragment) {
                return primaryNavigationFragment.a
                    ?: throw IllegalStateException("NavController is not available before onCreate()")
            }
            current = current.parentFragment
        }
        val view = fragment.view
            ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
        return i_2.a(view)
            ?: throw IllegalStateException("View $view does not have a NavController set")
    }

    fun has(destinationId: Int): Boolean {
        return has(getRawController(), destinationId)
    }


    fun navigate(
        resId: Int,
        args: a0_2? = null,
        navOptions: g_2? = null,
        navExtras: Navigator.Extras? = null
    ) {
        // This check is what makes the later activity!! safe to call.
        if (fragment.activity == null) {
            throw RuntimeException(
                "Navigation not allowed here (activity is null / fragment not attached)"
            )
        }
        val dest = getRawController().c()
        // When the controller's fragment destination is not this fragment's class, the call is
        // logged and dropped without navigating. A repeated navigation from the same screen ends
        // up here.
        if (dest is FragmentNavigator.Destination && fragment.javaClass.name != dest.m()) {
            LogUtils.wtf(
                "Wrong destination:\n" +
                        "\tSupposed: ${fragment.javaClass}\n" +
                        "\tActual:   ${dest.m()}\n" +
                        "\tCommon case: you perform same navigation 2 times"
            )
            return
        }
        // Caller args never go into the Bundle. They are handed to the activity's
        // ModelProviderViewModel, and finalArgs holds only a copy of the resolved action's values.
        args?.let {
            getModelProvider(fragment.activity!!)
                .a(ModelProviderViewModel::class.java)
                .setModel(it)
        }
        // Resolve the action / destination the same way the NavController does
        val rawController = getRawController()
        val currentNode = if (rawController.i.isEmpty()) {
            rawController.d
        } else {
            rawController.i.last().a
        }
        if (currentNode == null) throw IllegalStateException("no current navigation node")

        val actionId: Int
        var navAction = currentNode.d(resId)
        var combinedNavOptions = navOptions
        var finalArgs: Bundle? = null

        if (navAction != null) {
            // Options passed by the caller win. The action's own options are used only when none
            // are given.
            if (combinedNavOptions == null) {
                combinedNavOptions = navAction.b
            }
            actionId = navAction.a
            val navActionArgs = navAction.c
            if (navActionArgs != null) {
                finalArgs = Bundle()
                finalArgs.putAll(navActionArgs)
            }
        } else {
            // No action matched, so resId is used directly as the destination id.
            actionId = resId
        }

        // An id of 0 with a pop target other than -1 only pops the back stack to that target and
        // returns without navigating.
        if (actionId == 0 && combinedNavOptions != null && combinedNavOptions.b != -1) {
            rawController.popBackStack(combinedNavOptions.b, combinedNavOptions.c)
            return
        }

        if (actionId == 0) {
            throw IllegalArgumentException(
                "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
            )
        }

        val node = rawController.findDestination(actionId)
        if (node == null) {
            val dest = NavDestination.getDisplayName(rawController.a, actionId)
            val action = if (navAction != null) {
                " referenced from action ${NavDestination.getDisplayName(rawController.a, resId)}"
            } else ""

            throw IllegalArgumentException(
                "navigation destination $dest${action} is unknown to this NavController"
            )
        }
        rawController.navigate(node, finalArgs, combinedNavOptions, navExtras)
    }


    fun navigateUp(
        navHostId: Int = 0,
        inclusive: Boolean = false,
        finishIfNoUp: Boolean = true,
    ): Boolean {
        val result = if (navHostId != 0) getRawController().popBackStack(
            navHostId,
            inclusive
        ) else getRawController().run { if (i.isEmpty()) false else popBackStack(c().g, true) }

        // The activity is finished only when nothing was popped.
        if (!result && finishIfNoUp) {
            fragment.activity?.finish()
        }
        return result
    }
}
