package app.textfield

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.doOnLayout
import app.layout.BoxNode
import app.layout.DpConverter
import app.layout.ScrollableBoxView
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOBox

/**
 * Wraps a scrollable box's view in the scroll views its direction needs, reports scrolling to the
 * box and scrolls the views to positions the box sets. The outermost wrapper is the view added to
 * the layout; the helper is kept as a tag on [view] so that touch handling further down the tree
 * can ask whether the box is at its end.
 */
class ScrollInteractionHelper<ViewT : ViewGroup, BoxT>(
    @JvmField val view: ViewT,
    box: BoxT,
    autoScroller: AutoScroller,
    @JvmField val viewport: DpConverter,
) where BoxT : BoxNode, BoxT : ScrollableBoxView {

    /** Picks the direction a box's view is wrapped for; NONE leaves it unwrapped. */
    fun interface AutoScroller {
        fun scrollDirection(box: ScrollableBoxView): JGOBox.ScrollDirection
    }

    /** An [AutoScroller] handed on by the container views. */
    fun interface ScrollEnabler : AutoScroller

    @JvmField var viewModel: ScrollableBoxView? = box
    @JvmField var listener: ScrollableBoxView? = box
    @JvmField var verticalScrollView: ScrollView? = null
    @JvmField var horizontalScrollView: HorizontalScrollView? = null
    @JvmField var verticalScroller: View? = null
    @JvmField var horizontalScroller: View? = null
    @JvmField var frameScroller: RefreshLayout? = null

    init {
        view.setTag(R.id.tag_view_group_interaction_helper, this)
        val direction = autoScroller.scrollDirection(box)
        var inner: View = view
        if (direction == JGOBox.ScrollDirection.HORIZONTAL || direction == JGOBox.ScrollDirection.AUTO) {
            // Like a ScrollView, it leaves a drag to the views in it while it has nothing to scroll; while it has,
            // a drag put down on it is no swipe of the boxes around it.
            val scroller = object : HorizontalScrollView(view.context) {
                override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                    if (scrollX == 0 && !canScrollHorizontally(1)) return false
                    if (ev.actionMasked == MotionEvent.ACTION_DOWN) generateSequence(parent) { it.parent }.forEach {
                        (it as? SwipeTouchHandler.SwipeTouchHandlerOwner)?.swipeTouchHandler?.initialTouch = null
                    }
                    return super.onInterceptTouchEvent(ev)
                }
            }
            scroller.isHorizontalScrollBarEnabled = false
            scroller.isFillViewport = true
            scroller.addView(inner)
            scroller.setOnScrollChangeListener { _, x, _, _, _ -> listener?.scrollTo(viewport.pxToDp(x)); settle(scroller) }
            horizontalScrollView = scroller
            horizontalScroller = scroller
            inner = scroller
        }
        if (direction == JGOBox.ScrollDirection.VERTICAL || direction == JGOBox.ScrollDirection.AUTO) {
            val scroller = ScrollView(view.context)
            scroller.isVerticalScrollBarEnabled = false
            scroller.isFillViewport = true
            scroller.addView(inner)
            scroller.setOnScrollChangeListener { _, _, y, _, _ -> listener?.scrollTo(viewport.pxToDp(y)); settle(scroller) }
            verticalScrollView = scroller
            verticalScroller = scroller
        }
        // A box that can be refreshed is pulled through a RefreshLayout around its outermost scroller.
        if (box.canRefresh()) {
            val refresh = RefreshLayout(view.context)
            refresh.addView(verticalScroller ?: horizontalScroller ?: view)
            frameScroller = refresh
        }
    }

    private val save = Runnable { (listener as? JGOBox)?.saveState() }

    /** Once a scroll settles (300 ms without a change), the box keeps its offset with its scene. */
    private fun settle(scroller: View) {
        scroller.removeCallbacks(save)
        scroller.postDelayed(save, 300)
    }

    /** Scrolls each existing scroll view to its axis of the given pixel position, once it is laid out (before, it has nothing to scroll). */
    fun scrollTo(x: Int, y: Int) {
        horizontalScrollView?.doOnLayout { it.scrollTo(x, it.scrollY) }
        verticalScrollView?.doOnLayout { it.scrollTo(it.scrollX, y) }
    }

    companion object {
        /** Wraps a box for the direction it scrolls in, while it is scrollable. */
        @JvmField
        val DEFAULT = AutoScroller { box ->
            if (box.isScrollable) box.scrollDirection else JGOBox.ScrollDirection.NONE
        }

        /** Always wraps a box for its direction, so content that grows later can scroll. */
        @JvmField
        val AUTO_SCROLL_ENABLER = ScrollEnabler { box -> box.scrollDirection }

        /** A pager pages by itself, so it is never wrapped. */
        @JvmField
        val PAGER_SCROLL_ENABLER = ScrollEnabler { JGOBox.ScrollDirection.NONE }

        /**
         * Detaches the helpers in the given view's tree from their boxes before the views are
         * dropped, so a removed view no longer reports scrolling or answers touch checks.
         */
        @JvmStatic
        fun release(view: View) {
            val helper = view.getTag(R.id.tag_view_group_interaction_helper) as? ScrollInteractionHelper<*, *>
            if (helper != null) {
                helper.listener = null
                helper.viewModel = null
                view.setTag(R.id.tag_view_group_interaction_helper, null)
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    release(view.getChildAt(i))
                }
            }
        }
    }
}
