/*
 * A FrameLayout that borrows the lifecycle, fragment manager, view model and context of the
 * activity or fragment hosting it. initActivity or initFragment must run first, because lifecycle
 * reads a lateinit field. show then registers an observer that forwards resume and destroy events
 * to the overridable onResume and onDestroy. onDestroy unregisters that observer only if show ran.
 */
package com.belrelia.sdk.ui.template.tickets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LifecycleCoroutineScope
import com.belrelia.sdk.ui.base.utils.getViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

abstract class AXSBaseComponentView<Model : BaseViewModel> : FrameLayout, LifecycleOwner {

    constructor(context: Context)
            : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    var parentContext: Context? = null
    var fragmentManager: FragmentManager? = null
    /**
     * Set by the init methods: a passed model wins, otherwise one is obtained from the host
     * through getViewModel.
     */
    lateinit var model: Model
        private set

    /**
     * Records whether show added the observer, so onDestroy does not remove one that was never
     * added.
     */
    private var isInitialized = false

    private lateinit var lifecycleField: Lifecycle

    abstract val modelClass: KClass<Model>

    override val lifecycle: Lifecycle get() {
        return lifecycleField
    }

    fun initActivity(activity: AppCompatActivity, model: Model? = null) {
        lifecycleField = activity.lifecycle
        fragmentManager = activity.supportFragmentManager
        this.model = model ?: activity.getViewModel(modelClass)
        parentContext = activity
    }

    fun initFragment(fragment: Fragment, model: Model? = null) {
        // Uses the fragment's view lifecycle, so this must be called once the fragment's view
        // exists; otherwise viewLifecycleOwner throws.
        lifecycleField = fragment.viewLifecycleOwner.lifecycle
        fragmentManager = fragment.fragmentManager
        this.model = model ?: fragment.getViewModel(modelClass)
        parentContext = fragment.context
    }

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            this@AXSBaseComponentView.onResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            this@AXSBaseComponentView.onDestroy()
        }
    }

    open fun show() {
        isInitialized = true
        lifecycle.addObserver(lifecycleObserver)
    }

    open fun onResume() {
        // to be overridden
    }

    /**
     * Overrides should call super, or the observer stays registered on the host lifecycle.
     */
    open fun onDestroy() {
        // to be overridden
        if (isInitialized)
            lifecycle.removeObserver(lifecycleObserver)
    }

    val scope: CoroutineScope by LifecycleCoroutineScope()
}
