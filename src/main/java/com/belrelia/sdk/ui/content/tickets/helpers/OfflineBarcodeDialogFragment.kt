/*
 * Shows the offline barcode mobile-ID view in a bottom sheet that opens fully expanded, and keeps
 * the window secure while the sheet is visible. onCreate closes the sheet when the user has no
 * linked flash users; otherwise it records the current secure state. onResume turns secure mode
 * on, and onDismiss restores the recorded state. onViewCreated starts the mobile-ID view, sends
 * its timer ticks to the countdown text and its refreshes to the page indicator, then binds the
 * indicator to the view's pager and fills in the profile email.
 */
package com.belrelia.sdk.ui.content.tickets.helpers

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.getSecure
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setSecure
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OfflineBarcodeDialogFragment : BottomSheetDialogFragment() {

    private val userRepository: UserRepository by lazy {
        AXSSDK.user
    }

    /**
     * The secure state recorded in onCreate, restored in onDismiss; it stays false when onCreate
     * takes the dismiss branch.
     */
    private var wasSecure = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null list and an empty list both close the sheet before any view is built.
        if (AXSSDK.user.linkedFlashUsers.isNullOrEmpty()) {
            dismiss()
        } else {
            wasSecure = getSecure(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { it ->
                (it as? BottomSheetDialog)?.let {
                    // Expand fully and skip the collapsed state
                    it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    it.behavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.axs_dialog_offline_barcode, container, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setSecure(this, wasSecure)
    }

    override fun onResume() {
        super.onResume()
        setSecure(this, true)
        // Also sets FLAG_SECURE directly on the host activity's window, which keeps the barcode
        // out of screenshots and non-secure displays.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AXSMobileIdView>(R.id.axsOfflineBarcodeMobileIdView)
            .init(this)
            .setManualRefreshEnabled(false)
            .setCovidNoticeEnabled(false)
            .setOnTimerTickListener {
                requireView().findViewById<TextView>(R.id.axsOfflineBarcodeTimer)
                    .text = getString(R.string.axs_your_tickets_offline_barcode_refresh_timer, it)
            }
            .setOnRefreshListener {
                // Page dots are shown only when a refresh yields more than one item: 2 barcodes
                // show them, 1 hides them.
                requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsOfflineBarcodePagerIndicator)
                    .makeVisibleOrGone(it.itemsCount > 1)
                requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsOfflineBarcodePagerIndicator)
                    .flush(true)
            }
            .show()

        // Each indicator dot is inflated from axs_indicator and marked activated while its page is
        // the selected one.
        requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsOfflineBarcodePagerIndicator)
            .bind(requireView().findViewById<AXSMobileIdView>(R.id.axsOfflineBarcodeMobileIdView).barcodesViewPager,
                R.layout.axs_indicator) { view, _, isSelected -> view.isActivated = isSelected }

        requireView().findViewById<TextView>(R.id.axsOfflineBarcodeEmail).run {
            // A null profile leaves the email field empty.
            text = userRepository.profile?.email
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
