/*
 * Shows the details screen for one order's event and forms a base that subclasses finish by
 * supplying the view model, the bottom sheet view, the order and, optionally, the flip views.
 * onViewCreated chooses livestream or tickets mode and wires the bottom sheet. It then loads a
 * blurred event image, fills the short and full event info, and observes the ticket back text.
 * Sliding the bottom sheet cross-fades the short info header against the full info card. Flipping
 * animates between the front and back card views and stores the flipped side in the view model, so
 * a recreated view restores it without animating. While resumed, the screen is forced to full
 * brightness.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import com.belrelia.sdk.core.models.AXSEvent
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.getScreenBrightness
import com.belrelia.sdk.ui.base.utils.ext.launchGeo
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.marquee
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.setScreenBrightness
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.base.utils.widgets.ExtTextView
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.dayOfWeekFormatter
import com.belrelia.sdk.ui.data.localTimeZone
import com.belrelia.sdk.ui.data.timeFormatter
import com.belrelia.sdk.ui.template.AXSEventView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TicketDetailsBaseFragment : BaseFragment() {
    /**
     * Brightness saved in onResume before it is forced to 1f, and restored in onPause.
     */
    private var initialBrightness = 0f
    /**
     * Assigned only in onViewCreated, so navigateUp must not run before the view is created.
     */
    private lateinit var bottomSheet: BottomSheetBehavior<View>
    abstract val viewModel: TicketDetailsBaseViewModel
    abstract val bottomSheetView: View
    abstract val order: AXSOrder
    /**
     * Null by default, which hides the flip arrow and skips the flip wiring and the ticket back
     * text.
     */
    open val flipData: FlipData? = null
    open fun initTicketsMode() {}
    open fun initLivestreamMode(data: LivestreamData) {}
    /**
     * Evaluated once, on first use; true when the nav controller has the upcoming-event
     * destination, which switches the home icon from back to close.
     */
    val isUpcomingMode by lazy { getNavController().has(R.id.axs_upcoming_event) }

    /**
     * Builds what initLivestreamMode gets: a URL only when streamUrl is non-null, plus a
     * description picked in order. A started event gets the started text, a null start date gets
     * the TBD text, and otherwise the text is filled with the uppercased day and month-day and the
     * zoned time.
     */
    private fun buildLivestreamData(streamUrl: String?): LivestreamData {
        val dayFormat = Services.dayOfWeekFormatter(true)
        val monthDayFormat = Services.dateFormatter(DateFormatStyle.Medium, true)
        val timeFormat = Services.timeFormatter(DateFormatStyle.Short, true)
        val localTz = Services.localTimeZone
        val startDate = viewModel.getLivestreamStartDate()
        val eventStarted = viewModel.isLivestreamStarted()
        var url: Uri? = null
        if (streamUrl != null) {
            url = viewModel.prepareLivestreamUrl(streamUrl)
        }
        val description = when {
            eventStarted -> getString(R.string.axs_livestream_description_started)
            startDate.date == null -> getString(R.string.axs_livestream_description_not_started_tbd)
            else -> {
                val day = startDate.format(dayFormat)?.uppercase()
                val mday = startDate.format(monthDayFormat)?.uppercase()
                val time = formatDateWithTimeZone(startDate.format(timeFormat), localTz)
                getString(R.string.axs_livestream_description_not_started, day, mday, time)
            }
        }
        return LivestreamData(url, description, eventStarted)
    }

    /**
     * Returns date unchanged when either the date or the zone id is null; otherwise both go into
     * the timezone format string.
     */
    private fun formatDateWithTimeZone(date: String?, tzId: String?) =
        if (date == null || tzId == null) date else {
            getString(R.string.axs_ticket_detail_timezone_format, date, tzId)
        }

    /**
     * Fills the expanded event card. Optional fields hide their views when null rather than
     * showing empty text.
     */
    private fun initFullEventInfo(event: AXSEvent) {
        val venue = event.venue

        val context = requireContext()
        val dateTime = AXSEventView.formatEventDate(context, event)
        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoDay).text = dateTime.day
        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoDate).text = dateTime.date
        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoTime).text = dateTime.time

        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoTitle).text = event.title
        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoPresentedBy).apply {
            makeVisibleOrGone(event.presentedBy != null)
            setHtmlText(event.presentedBy)
        }
        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoSubTitle).apply {
            makeVisibleOrGone(event.supporting != null)
            text = event.supporting ?: ""
        }
        requireView().findViewById<TextView>(R.id.axsTicketDetailsEventInfoLocation).text =
            listOf(venue.title, venue.city, venue.state).joinToString(", ")
        requireView().findViewById<ImageButton>(R.id.axsTicketDetailsEventInfoLocateBtn).apply {
            // Shown when both coordinates exist or, failing that, when the venue has a non-empty
            // title, so launchGeo gets at least one way to locate the venue.
            makeVisibleOrGone((venue.latitude != null && venue.longitude != null) || venue.title.isNotEmpty())
            setOnClickListener {
                // Uses the nullable fragment context, so a click after detaching does nothing.
                this@TicketDetailsBaseFragment.context?.let { it.launchGeo(venue.latitude, venue.longitude, venue.title) }
            }
        }

        if (event.description != null) {
            requireView().findViewById<WebView>(R.id.axsTicketDetailsEventInfoDescription).apply {
                webViewClient = WebViewClient()
                // The transparent background, together with the white body text in the wrapper
                // HTML, lets the layout behind the WebView show through.
                setBackgroundColor(Color.TRANSPARENT)
                // the html is passed to the web view base64-encoded
                val data = "<html><head><style type=\"text/css\">body{color: #FFFFFF}</style></head>" +
                    "<body>${event.description}</body></html>"
                // The "base64" encoding argument tells loadData to decode the data before
                // rendering it as text/html.
                loadData(Base64.encodeToString(data.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
            }
        } else {
            // Hides the whole description group, not just the WebView, when there is no
            // description.
            requireView().findViewById<Group>(R.id.axsTicketDetailsEventInfoDescriptionGroup).makeGone()
        }
    }

    /**
     * Fills the collapsed one-line header. Both text views marquee, so long titles and venue names
     * scroll instead of clipping.
     */
    private fun initShortEventInfo(event: AXSEvent) {
        requireView().findViewById<ExtTextView>(R.id.axsTicketsDetailsEventShortInfoTitle).apply {
            text = event.title
            marquee()
        }

        val context = requireContext()
        val dateTime = AXSEventView.formatEventDate(context, event)
        val dateWithTime = "${dateTime.day} ${dateTime.date}${dateTime.time}"

        requireView().findViewById<ExtTextView>(R.id.axsTicketsDetailsEventShortInfoDate).apply {
            text = if (event.venue.title.isNotEmpty())
                requireContext().getString(R.string.axs_ticket_detail_date_venue_format, dateWithTime, event.venue.title)
            else dateWithTime
            marquee()
        }
    }

    /**
     * Collapses the sheet first, then waits 250 ms, the same delay used before the initial expand,
     * before the real navigation.
     */
    override fun navigateUp() {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        // delay navigation so the bottom sheet collapse animation can run
        scope.launch(UI) {
            delay(250)
            super.navigateUp()
        }
    }

    /**
     * Routes the back key through navigateUp, so it also gets the collapse-then-delay sequence.
     */
    override fun onBackPressed(): Boolean {
        navigateUp()
        return true
    }

    override fun onPause() {
        super.onPause()
        requireActivity().setScreenBrightness(initialBrightness)
    }

    override fun onResume() {
        super.onResume()
        initialBrightness = requireActivity().getScreenBrightness()
        requireActivity().setScreenBrightness(1f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode is decided before any shared view setup, so subclasses can prepare their own
        // views first.
        val streamUrl = viewModel.getLivestreamUrl()
        if (viewModel.isLivestreamEnabled()) {
            initLivestreamMode(buildLivestreamData(streamUrl))
        } else {
            initTicketsMode()
        }

        with(requireView().findViewById<ImageView>(R.id.axsTicketsDetailsHomeButton)) {
            setImageResource(if (!isUpcomingMode) R.drawable.axs_ic_toolbar_back else R.drawable.axs_ic_toolbar_close)
            setOnClickListener { navigateUp() }
        }

        // The sheet starts collapsed and expands after a delay. Any touch on the info scroll view
        // collapses it again.
        bottomSheet = BottomSheetBehavior.from(bottomSheetView).apply {
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // only animate while the fragment is resumed
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                        updateAnimationState(slideOffset)
                }
            })

            state = BottomSheetBehavior.STATE_COLLAPSED
            requireView().findViewById<ScrollView>(R.id.axsTicketDetailsEventInfoScroll).setOnTouchListener { _, _ ->
                state = BottomSheetBehavior.STATE_COLLAPSED
                // do not consume the event, so the scroll view still scrolls
                false
            }
            // expand the event card after a short delay
            scope.launch(UI) {
                delay(250)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The same blurred placeholder is used while loading and on error. The loaded image is
        // blurred by BlurTransformation before display.
        Picasso.get()
            .load(order.event.imageUrl)
            .placeholder(R.drawable.axs_placeholder_event_blurred)
            .error(R.drawable.axs_placeholder_event_blurred)
            .transform(BlurTransformation(context))
            .into(requireView().findViewById<ImageView>(R.id.axsTicketDetailsImg))

        initShortEventInfo(order.event)
        initFullEventInfo(order.event)
        // Runs only when flipData exists. Back text that is present and not loading shows the flip
        // arrow and fills contentHolder, with links opening the web page destination. In every
        // other case the trailing lambda is invoked and hides the arrow.
        viewModel.ticketBack.observe(this) { backDataLoadableState ->
            flipData?.let { flipData ->
                backDataLoadableState.data?.takeIf { !backDataLoadableState.isLoading }?.also { ticketBackText ->
                    requireView().findViewById<ImageView>(R.id.axsTicketDetailsEventBackInfo).makeVisible()
                    flipData.contentHolder.setWithUrlHandling(this, prepareHtmlText(ticketBackText)) { url ->
                        getNavController().navigate(flipData.webPageNavigationRes, WebPageViewModel(url, "", true))
                    }
                } ?: {
                    // no back text to show
                    requireView().findViewById<ImageView>(R.id.axsTicketDetailsEventBackInfo).makeGone()
                }()
            }
        }
        initFlip()
    }

    /**
     * Turns plain newlines into HTML breaks, e.g. "Row A\nSeat 5" becomes "Row A<br>Seat 5".
     */
    internal fun prepareHtmlText(text: String) = text.replace("\n", "<br>")

    /**
     * target is the front side, back is the reverse side, flipBackBtn returns to the front,
     * contentHolder shows the back text, and webPageNavigationRes is the destination for links in
     * that text.
     */
    data class FlipData(
            val target: View,
            val back: View,
            val flipBackBtn: View,
            val contentHolder: LinkTextView,
            @IdRes val webPageNavigationRes: Int)

    data class LivestreamData(
            val url: Uri?,
            val description: String,
            val eventStarted: Boolean)

    /**
     * Sets a camera distance of density times 8000 (e.g. 16000 at density 2) on both sides so the
     * 3D rotation is not distorted. If the view model says the card was flipped, it shows the back
     * immediately without animation.
     */
    private fun initFlip() {
        val arrowView = requireView().findViewById<ImageView>(R.id.axsTicketDetailsEventBackInfo)
        arrowView.makeVisibleOrGone(flipData != null)

        flipData?.let { flipData ->
            val scale = resources.displayMetrics.density * 8000
            changeCameraDistance(flipData.back, scale)
            changeCameraDistance(flipData.target, scale)

            flipData.flipBackBtn.setOnClickListener { runFlipAnimation(flipData, forward = false) }
            arrowView.setOnClickListener { runFlipAnimation(flipData, forward = true) }
        }

        if (viewModel.isFlipped) {
            flipData?.let {
                preUpdateViewsVisibility(it, true)
                postUpdateViewsVisibility(it, true)
            }
        }
    }

    /**
     * forward = true turns target away with card_flip and brings back in with card_flip_back.
     * forward = false does the reverse. Both buttons stay disabled until the end listener
     * re-enables the right one.
     */
    internal fun runFlipAnimation(flipData: FlipData, forward: Boolean) {
        val visibleView: View = if (forward) flipData.target else flipData.back
        val invisibleView: View = if (forward) flipData.back else flipData.target

        setFlipForwardEnabled(false)
        setFlipBackEnabled(false)

        val visibleAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.card_flip).apply {
            setTarget(visibleView)
        }
        // Makes the incoming side visible before the animators start, so it is shown while it
        // rotates in.
        preUpdateViewsVisibility(flipData, forward)
        visibleAnimator.addListener(AnimationEndListener {
            // if user already left screen no need to manage buttons state here
            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // If the fragment is no longer resumed when the animation ends, the buttons stay
                // disabled and isFlipped keeps its old value.
                postUpdateViewsVisibility(flipData, forward)
                viewModel.isFlipped = forward
            }
        })
        visibleAnimator.start()

        AnimatorInflater.loadAnimator(requireContext(), R.animator.card_flip_back).apply {
            setTarget(invisibleView)
        }.start()
    }

    private fun changeCameraDistance(view: View, distance: Float) {
        view.cameraDistance = distance
    }

    /**
     * With forward = true, shows back; with false, shows target.
     */
    private fun preUpdateViewsVisibility(flipData: FlipData, forward: Boolean) {
        (if (forward) flipData.back else flipData.target).makeVisible()
    }

    /**
     * Hides the outgoing side, then enables only the button that flips the other way. For example,
     * after forward only flipBackBtn is enabled.
     */
    private fun postUpdateViewsVisibility(flipData: FlipData, forward: Boolean) {
        (if (forward) flipData.target else flipData.back).makeGone()
        setFlipBackEnabled(forward)
        setFlipForwardEnabled(!forward)
    }

    private fun setFlipForwardEnabled(enabled: Boolean) = with(requireView()) {
        findViewById<ImageView>(R.id.axsTicketDetailsEventBackInfo).isEnabled = enabled
    }

    private fun setFlipBackEnabled(enabled: Boolean) {
        flipData?.flipBackBtn?.isEnabled = enabled
    }

    /**
     * Maps slide offsets of 0.6 and below to 0 and rescales the rest to 0..1. For example, 0.8
     * gives 0.5, and 0.5^0.3 ≈ 0.81, so the header alpha is 0.81 and the card alpha is 0.19. The
     * header is scrolled by -0.19 of its height, reaching 0 only when fully expanded.
     */
    private fun updateAnimationState(slideOffset: Float) {
        val normalizedSlideOffset = max(0.0, slideOffset - ANIMATION_SHIFT) / (1 - ANIMATION_SHIFT)
        val alphaFactor = normalizedSlideOffset.pow(0.3).toFloat()

        requireView().findViewById<LinearLayout>(R.id.axsTicketsDetailsEventShortInfoGroup).apply {
            alpha = alphaFactor
            scrollY = ((alphaFactor - 1) * measuredHeight).toInt()
        }
        requireView().findViewById<ConstraintLayout>(R.id.axsTicketDetailsEventInfoGroup).apply {
            alpha = 1 - alphaFactor
        }
    }

    /**
     * Forwards only the end callback. Android also calls onAnimationEnd after a cancel, so onEnd
     * runs in that case too.
     */
    class AnimationEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    }

    /**
     * Each transform destroys its RenderScript context when done, and a later transform creates a new one.
     */
    class BlurTransformation(context: Context?, val factor: Float = 3f) : Transformation {
        /**
         * Kept so RenderScript can be recreated for later transforms after the previous context
         * was destroyed.
         */
        private val appContext = context?.applicationContext
        var rs: RenderScript = RenderScript.create(context)
        private var rsDestroyed = false
        /**
         * Blurs a mutable ARGB_8888 copy with ScriptIntrinsicBlur at radius factor (default 3; the
         * intrinsic accepts radii above 0 up to 25). It frees every RenderScript object it made
         * and recycles the source bitmap, as Picasso expects when a transformation returns a new
         * bitmap.
         */
        override fun transform(bitmap: Bitmap): Bitmap {
            if (rsDestroyed) {
                rs = RenderScript.create(appContext)
                rsDestroyed = false
            }
            val blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            script.setRadius(factor)
            script.forEach(output)
            output.copyTo(blurredBitmap)
            input.destroy()
            output.destroy()
            script.destroy()
            rs.destroy()
            rsDestroyed = true
            bitmap.recycle()
            return blurredBitmap
        }

        /**
         * Fixed key that Picasso adds to its cache key for images using this transformation.
         */
        override fun key() = "blur"
    }

    companion object {
        // this values is used to shift bottom sheet sliding
        // this is necessary to make animation start only in top part of bottom sheet
        private const val ANIMATION_SHIFT = 0.6
        private const val CAMERA_SCALE_FACTOR = 8000
    }
}
