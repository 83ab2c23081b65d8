package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of page indicators for a [ViewPager2]: one view of the given layout per page, told by
 * [binder] whether its page is the current one; [onClick] (if any) runs when an indicator is tapped.
 */
class RecyclerViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null
    @LayoutRes private var layout: Int = 0
    private var onClick: ((View, Int) -> Unit)? = null
    private var binder: ((View, Int, Boolean) -> Unit)? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = updateSelection()
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = flush(false)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = flush(false)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = flush(false)
    }
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    init {
        orientation = HORIZONTAL
    }

    fun bind(
        pager: ViewPager2,
        @LayoutRes layout: Int,
        onClick: ((View, Int) -> Unit)? = null,
        binder: (View, Int, Boolean) -> Unit
    ) {
        this.pager?.unregisterOnPageChangeCallback(pageCallback)
        this.pager = pager
        this.layout = layout
        this.onClick = onClick
        this.binder = binder
        pager.registerOnPageChangeCallback(pageCallback)
        flush(false)
    }

    fun bind(recycler: ViewPager2, @LayoutRes viewType: Int, setupViewHolder: (View, Int, Boolean) -> Unit) =
        bind(recycler, viewType, null, setupViewHolder)

    /** Rebuilds the indicators from the pager's adapter (after its pages changed). */
    fun flush(animate: Boolean) {
        val adapter = pager?.adapter
        if (adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            adapter?.registerAdapterDataObserver(dataObserver)
            observedAdapter = adapter
        }
        removeAllViews()
        val count = adapter?.itemCount ?: 0
        val inflater = LayoutInflater.from(context)
        for (position in 0 until count) {
            val view = inflater.inflate(layout, this, false)
            onClick?.let { click -> view.setOnClickListener { click(it, position) } }
            addView(view)
        }
        updateSelection()
    }

    private fun updateSelection() {
        val current = pager?.currentItem ?: return
        for (position in 0 until childCount) {
            binder?.invoke(getChildAt(position), position, position == current)
        }
    }
}
