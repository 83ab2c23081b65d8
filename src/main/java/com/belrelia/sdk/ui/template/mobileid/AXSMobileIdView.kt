/*
 * Shows one QR page per account from the model's barcode list and keeps that list current. show()
 * fills the adapter at once, then refreshes whenever the model's update status stops loading and
 * on each timer period, and sends a countdown to the tick listener on each tick. Tapping a page
 * can hand it to BarcodeHolderClickListener, which asks the model to reload that member; the
 * finished load comes back through the update status. Options and listeners are set through
 * chainable setters, and manual refresh must be set before pages are created.
 */
package com.belrelia.sdk.ui.template.mobileid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.CoroutineTimer
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.template.tickets.AXSBaseComponentView
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The member QR codes of the user's linked marketplace accounts, one page each, redrawn every
 * [REFRESH_SECONDS] seconds; tapping a code reloads that account.
 */
class AXSMobileIdView : AXSBaseComponentView<AXSMobileIdViewModel> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val modelClass: KClass<AXSMobileIdViewModel> = AXSMobileIdViewModel::class

    val barcodesViewPager: ViewPager2

    private var manualRefreshEnabled = true
    private var onTimerTick: ((Int) -> Unit)? = null
    private var onRefresh: ((RefreshState) -> Unit)? = null
    private var onReload: ((Boolean) -> Unit)? = null
    private var onNavigateToWebPage: ((String) -> Unit)? = null
    /**
     * Ticks feed the countdown, and each period of REFRESH_SECONDS * 1000 = 30000 triggers
     * refresh() once show() has started the timer.
     */
    private val timer = CoroutineTimer(1000L, REFRESH_SECONDS * 1000L)
    /**
     * Starts empty; refresh() replaces its list with the model's barcode data.
     */
    private val adapter = SimpleRecyclerViewAdapter<User>(emptyList(), { memberId }) { BarcodeHolder(it) }

    init {
        LayoutInflater.from(context).inflate(R.layout.axs_template_mobile_id_view, this, true)
        barcodesViewPager = findViewById(R.id.axsMobileIdBarcodes)
        barcodesViewPager.adapter = adapter
    }

    inner class BarcodeHolder(parent: ViewGroup) : SimpleViewHolder<User>(R.layout.axs_template_mobile_id_barcode_item, parent) {
        /**
         * Lets BarcodeHolderClickListener reach the outer view's model.
         */
        val view: AXSMobileIdView get() = this@AXSMobileIdView

        init {
            // Read once, when the holder is created, so changing manualRefreshEnabled later leaves
            // existing pages as they are.
            if (manualRefreshEnabled) itemView.setOnClickListener(BarcodeHolderClickListener(this))
        }

        override fun bind(item: User) {
            // The model's covid notice setting decides whether the bitmap comes from the barcode
            // repository or is generated locally.
            itemView.findViewById<ImageView>(R.id.axsMobileIdBarcode).setImageBitmap(model.getBarcode(item))
            itemView.findViewById<TextView>(R.id.axsMobileIdMember).text = item.memberId.toString()
        }
    }

    fun init(fragment: Fragment): AXSMobileIdView = apply { initFragment(fragment) }

    /**
     * The property already has a JVM getter named getBarcodesViewPager, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("barcodesPager")
    fun getBarcodesViewPager(): ViewPager2 = barcodesViewPager

    fun setManualRefreshEnabled(enabled: Boolean) = apply { manualRefreshEnabled = enabled }

    fun setCovidNoticeEnabled(enabled: Boolean) = apply { model.covidNoticeEnabled = enabled }

    fun setOnTimerTickListener(listener: (Int) -> Unit) = apply { onTimerTick = listener }

    fun setOnRefreshListener(listener: (RefreshState) -> Unit) = apply { onRefresh = listener }

    fun setOnReloadListener(listener: (Boolean) -> Unit) = apply { onReload = listener }

    fun onNavigateToWebPage(listener: (String) -> Unit) = apply { onNavigateToWebPage = listener }

    override fun show() {
        super.show()
        refresh()
        model.updateStatus.observeLater(this) {
            if (!it.isLoading) {
                // Tells the reload listener whether any barcode is left after the load, counting
                // the default user the model falls back to.
                onReload?.invoke(model.getBarcodesData().isNotEmpty())
                refresh()
            }
        }
        // Remaining seconds: with timer.time at 12000 the listener gets 30 - 12 = 18.
        timer.onTick { onTimerTick?.invoke(REFRESH_SECONDS - (timer.time / 1000L).toInt()) }
            .onPeriod { refresh() }
            .start(scope, UI)
    }

    private fun refresh() {
        adapter.setData(model.getBarcodesData())
        // Reads itemCount after setData so the state reports the new list.
        onRefresh?.invoke(RefreshState(adapter.itemCount))
    }

    /** What a refresh shows: how many codes there are to page through. */
    data class RefreshState(val itemsCount: Int)

    companion object {
        const val REFRESH_SECONDS = 30
    }
}

/**
 * Keeps only users whose memberId and regionId both match. Its type fits
 * AXSMobileIdViewModel.setUserFilter, and there an empty result makes the model fall back to its
 * default user.
 */
internal class MemberRegionFilter(
    private val memberId: Long,
    private val mobileId: Long,
    private val regionId: String
) : (List<User>) -> List<User> {

    override fun invoke(it: List<User>): List<User> {
        return it.filter { user ->
            user.memberId == memberId &&
                user.regionId == regionId
        }
    }
}
